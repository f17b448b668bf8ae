/*
 * Holds optional HTML text, which is null when the constructor gets no argument.
 */
package it.hype.core.model.vo.advantage

data class LoungeKey(
    val htmlText: String? = null
)
