/*
 * Immutable value pairing a title and icon string with an Action.
 */
package it.hype.core.model.vo.bed

import it.hype.core.model.vo.movement.Action

data class CircleAction(
    override val identifier: BEDIdentifierType,
    val title: String,
    val icon: String,
    val action: Action
) : BEDModel(identifier)
