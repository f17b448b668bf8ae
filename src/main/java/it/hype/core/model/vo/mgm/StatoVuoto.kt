/*
 * Pairs an optional title with an optional image URL string.
 */
package it.hype.core.model.vo.mgm

data class StatoVuoto(
    val title: String? = null,
    val imageUrl: String? = null,
)
