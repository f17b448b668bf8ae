/*
 * Movement cell with its own type code, which changes its sort order and hash.
 */
package it.hype.core.model.vo.dashboard.movementlist

import it.hype.core.model.vo.movement.Movement

class AlertMovementCell(movement: Movement) : MovementCell(movement) {
    override val type = 0x43
}
