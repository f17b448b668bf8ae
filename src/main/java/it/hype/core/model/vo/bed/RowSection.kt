/*
 * An optionally titled group of row elements under a caller-given identifier.
 */
package it.hype.core.model.vo.bed

data class RowSection(
    override val identifier: BEDIdentifierType,
    val title: String? = null,
    val rows: List<BEDModel>? = null,
) : BEDModel(identifier)
