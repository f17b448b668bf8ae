/*
 * Titled container holding a list of child BEDModel entries beneath it.
 */
package it.hype.core.model.vo.bed

data class DetailROW(
    override val identifier: BEDIdentifierType,
    val title: String,
    val list: List<BEDModel>
) : BEDModel(identifier)
