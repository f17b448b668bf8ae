/*
 * BED row node with optional title and description child lists, both null by default.
 */
package it.hype.core.model.vo.bed

data class CenterRow(override val identifier: BEDIdentifierType, val titleList:List<BEDModel>? = null, val descriptionList:List<BEDModel>? = null):BEDModel(identifier)
