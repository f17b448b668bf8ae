/*
 * Same shape as Detail: an identifier plus a list of BEDModel children.
 */
package it.hype.core.model.vo.bed

data class DetailActions(
    override val identifier: BEDIdentifierType,
    val list: List<BEDModel>
) : BEDModel(identifier)
