/*
 * One process-wide mutable store whose values persist until reassigned.
 */
package it.hype.core.model.vo.movement

object SessionFutureMovements {
    var futureMovement: List<MovementElementV2>? = null
    var alreadyOpened: Boolean = false
}
