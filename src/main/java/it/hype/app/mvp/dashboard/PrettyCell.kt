/*
 * Sorts cells with no Cell first, and all other cells in the reverse of Cell's own order.
 */
package it.hype.app.mvp.dashboard

import it.hype.core.model.vo.dashboard.movementlist.Cell

sealed class PrettyCell(open val cell: Cell?) : Comparable<PrettyCell> {
    override fun compareTo(other: PrettyCell): Int {
        val c = other.cell
        return when {
            c == null -> 1
            cell == null -> -1
            else -> cell!!.compareTo(c) * -1
        }
    }
}
