package it.hype.core.model.vo.movement

import it.hype.core.model.vo.dashboard.movementlist.Cell

/**
 * pretty future movement bean
 */
data class PrettyFutureMovement (
    val movements: List<Cell>,
    val numberOfMovements: Int,
)
