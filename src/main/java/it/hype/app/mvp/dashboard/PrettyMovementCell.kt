/*
 * Wraps a MovementCell so it can be sorted with the other dashboard cells.
 */
package it.hype.app.mvp.dashboard

import it.hype.core.model.vo.dashboard.movementlist.MovementCell

data class PrettyMovementCell(override val cell: MovementCell) : PrettyCell(cell)
