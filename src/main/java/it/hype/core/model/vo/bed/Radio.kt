/*
 * Holds the data for one radio option: its initial checked state, label text, and optional color,
 * font and action.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class Radio(
    override val identifier: BEDIdentifierType,
    val defaultValue: Boolean,
    val description: String,
    val foregroundColor: String? = null,
    val font: FontStyle? = null,
    val action: Action? = null,
) : BEDModel(identifier)
