/*
 * Holds description text with a nullable font; only foregroundColor can be reassigned later.
 */
package it.hype.core.model.vo.bed

data class Description(
    override val identifier: BEDIdentifierType,
    val description: String,
    var foregroundColor: String?,
    val font: FontStyle?
) : BEDModel(identifier)
