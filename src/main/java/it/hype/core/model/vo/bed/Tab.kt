/*
 * Groups child BEDModel entries under one identifier, forming a nested model node.
 */
package it.hype.core.model.vo.bed

data class Tab(
    override val identifier: BEDIdentifierType,
    val list: List<BEDModel>
): BEDModel(identifier)
