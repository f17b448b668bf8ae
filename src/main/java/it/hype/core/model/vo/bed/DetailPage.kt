/*
 * Splits page content into a main BEDModel list and a separate footer list.
 */
package it.hype.core.model.vo.bed

data class DetailPage(
    override val identifier: BEDIdentifierType,
    val list: List<BEDModel>,
    val footer: List<BEDModel>
) : BEDModel(identifier)
