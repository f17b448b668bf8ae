/*
 * Nullable title, description and Info list, each null by default.
 */
package it.hype.core.model.vo.bonifico

data class InfoBonifici(
    val description: String? = null,
    val infos: List<Info>? = null,
    val title: String? = null
)
