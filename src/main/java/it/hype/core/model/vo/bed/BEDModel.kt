/*
 * Sealed root of the BED node tree; every node carries an identifier tag.
 */
package it.hype.core.model.vo.bed

sealed class BEDModel(open val identifier: BEDIdentifierType) {

}
