/*
 * Callbacks from the goal movements presenter: one call per movement, then either an error or
 * completion, plus the goal's title and amounts.
 */
package it.hype.app.mvp.goal.implementations.movementByGoal

import it.hype.core.model.vo.movement.Movement
import java.math.BigDecimal

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface IView {
    // Movement
    fun movementOnNext(movement: Movement)
    fun movementOnError()
    fun movementOnCompleted()

    fun setTitle(title: String)
    fun setProgressBar(remaining: BigDecimal?, total: BigDecimal?)
}
