/*
 * Nests an optional titled list of BEDModel items under an identifier the caller chooses.
 */
package it.hype.core.model.vo.bed

data class Section(
    override val identifier: BEDIdentifierType,
    val title: String? = null,
    val list: List<BEDModel>? = null
) : BEDModel(identifier)
