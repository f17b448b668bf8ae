/*
 * BED node holding an optional list of string keys, which is null when omitted.
 */
package it.hype.core.model.vo.bed

data class CardFirebase(override val identifier:BEDIdentifierType, val keys: List<String>? = null):BEDModel(identifier)
