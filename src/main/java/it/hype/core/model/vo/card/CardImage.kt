/*
 * Groups a card image URL with its card type, side and optional file.
 */
package it.hype.core.model.vo.card

import it.hype.core.oldcore.EnumCardType

import java.io.File

data class CardImage(val url: String,
                     val graphic: EnumCardType,
                     val isfront: Boolean? = true,
                     val finalFile: File? = null
                    )
