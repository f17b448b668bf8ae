/*
 * BED node that groups an ordered list of child nodes as one card.
 */
package it.hype.core.model.vo.bed

data class Card(override val identifier:BEDIdentifierType, val list:List<BEDModel>):BEDModel(identifier)
