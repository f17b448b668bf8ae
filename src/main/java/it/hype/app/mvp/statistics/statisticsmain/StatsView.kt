/*
 * Screen contract that StatsPresenter drives to show loaders, the month list, a month's stats and
 * errors, and to open movements.
 */
package it.hype.app.mvp.statistics.statisticsmain

import it.hype.app.mvp.model.statistics.PrettyMonthData
import it.hype.app.mvp.model.statistics.PrettyStatsBundle

interface StatsView {
    fun showLoader(show: Boolean)

    fun showList(list: List<PrettyMonthData>)

    fun showStats(prettyStatsBundle: PrettyStatsBundle?)

    fun showSimpleLoader(show: Boolean)

    fun openMovements(filter: String?)

    fun showError(throwable: Throwable?)
}
