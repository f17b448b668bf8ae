/*
 * Holds the data for a filled-circle element as an immutable value and passes its identifier up to
 * BEDModel. Every other field is nullable and defaults to null.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class FilledCircle(
    override val identifier: BEDIdentifierType,
    val action: Action? = null,
    val backgroundColor: String? = null,
    val foregroundColor: String? = null,
    val borderColor: String? = null,
    val description: String? = null,
    val descriptionIcon: String? = null,
    val descriptionFont: FontStyle? = null,
    val title: String? = null,
    val titleFont: FontStyle? = null,
    val index: String? = null,
    val abbrName: String? = null,
    val fontIcon: String? = null
) :
    BEDModel(identifier)
