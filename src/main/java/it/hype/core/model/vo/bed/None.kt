/*
 * Carries only an identifier, with no content of its own.
 */
package it.hype.core.model.vo.bed

data class None(override val identifier: BEDIdentifierType) : BEDModel(identifier)
