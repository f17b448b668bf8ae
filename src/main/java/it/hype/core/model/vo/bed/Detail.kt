/*
 * Wraps an ordered list of nested BEDModel children under one identifier.
 */
package it.hype.core.model.vo.bed

data class Detail(
    override val identifier: BEDIdentifierType,
    val list: List<BEDModel>
) : BEDModel(identifier)
