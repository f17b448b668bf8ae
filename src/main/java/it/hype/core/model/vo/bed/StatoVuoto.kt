/*
 * Carries an optional title, subtitle and image URL under a BEDModel identifier the caller
 * chooses.
 */
package it.hype.core.model.vo.bed

data class StatoVuoto(
    override val identifier: BEDIdentifierType,
    val title: String? = null,
    val subtitle: String? = null,
    val imageUrl: String? = null
) : BEDModel(identifier)
