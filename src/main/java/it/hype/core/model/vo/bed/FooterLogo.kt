/*
 * Carries a nullable footer image URL under a BEDModel identifier.
 */
package it.hype.core.model.vo.bed

data class FooterLogo(
    override val identifier: BEDIdentifierType,
    val imageUrl: String?
) : BEDModel(identifier)
