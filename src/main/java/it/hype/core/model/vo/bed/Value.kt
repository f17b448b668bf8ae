/*
 * A single model entry that holds a string value, with an optional colour, font and image URL.
 */
package it.hype.core.model.vo.bed

data class Value(
    override val identifier: BEDIdentifierType,
    val value: String,
    val foregroundColor: String? = null,
    val font: FontStyle? = null,
    val imageUrl: String? = null
): BEDModel(identifier)
