/*
 * List row wrapping a movement; ties on day and type fall back to comparing the movements.
 */
package it.hype.core.model.vo.dashboard.movementlist

import it.hype.core.model.vo.movement.Movement

open class MovementCell(val movement: Movement) : Cell(movement.date) {
    var isOnFuture: Boolean = false
    override val type = 0
    /**
     * Any cell that is not a MovementCell yields -1.
     */
    override fun customCompareTo(other: Cell?): Int {
        return when (other) {
            is MovementCell -> this.movement.compareTo(other.movement)
            else -> -1
        }
    }
}
