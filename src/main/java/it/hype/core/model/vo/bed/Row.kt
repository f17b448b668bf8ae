/*
 * A titled row whose identifier is fixed to ROW; its side element lists, action, font and
 * description are optional.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class Row(
    val title: String,
    val right: List<BEDModel>? = null,
    val action: Action? = null,
    val left: List<BEDModel>? = null,
    val font: FontStyle? = null,
    val description: String? = null,
) : BEDModel(BEDIdentifierType.ROW)
