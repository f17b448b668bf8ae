/*
 * Contract the presenter drives: toggle a loader, report a failure and display a list of cells.
 */
package it.hype.app.mvp.statistics.movementfromstats

import it.hype.core.model.vo.dashboard.movementlist.Cell

interface MovStatsView {
    fun showLoader(loading: Boolean)
    fun showError(e: Throwable)
    fun showList(list: List<Cell>)
}
