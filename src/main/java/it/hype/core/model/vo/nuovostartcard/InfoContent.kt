/*
 * Titled info block made of an ordered list of sections.
 */
package it.hype.core.model.vo.nuovostartcard

data class InfoContent(
    val title: String,
    val sections: List<Section>,
)
