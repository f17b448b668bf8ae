/*
 * Pairs a card image URL with its graphic type, front flag and optional file.
 */
package it.hype.core.model.vo.nuovostartcard

import java.io.File

data class CardImage (
    val url: String,
    val graphic: CardGraphicType,
    val isfront: Boolean? = true,
    val finalFile: File? = null
)
