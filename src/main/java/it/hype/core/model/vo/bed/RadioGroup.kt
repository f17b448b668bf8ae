/*
 * Bundles a list of Radio options under one caller-supplied identifier.
 */
package it.hype.core.model.vo.bed

data class RadioGroup(
    override val identifier: BEDIdentifierType,
    val radioButtons: List<Radio>,
) : BEDModel(identifier)
