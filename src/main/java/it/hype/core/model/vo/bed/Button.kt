/*
 * Tappable BED node with a title, a color string and an optional action.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class Button(override val identifier: BEDIdentifierType, val title:String, val color:String, val action: Action?):BEDModel(identifier)
