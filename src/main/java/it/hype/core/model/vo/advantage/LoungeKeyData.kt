/*
 * Wraps an optional LoungeKey under data, which is null when the constructor gets no argument.
 */
package it.hype.core.model.vo.advantage

data class LoungeKeyData(
    val data: LoungeKey? = null
)
