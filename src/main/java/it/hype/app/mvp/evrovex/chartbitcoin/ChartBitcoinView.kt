/*
 * Receives what ChartBitcoinPresenter produces for the chart screen. showPointsAndVariance gets
 * back the period that was requested, so the points can be matched to the selection.
 */
package it.hype.app.mvp.evrovex.chartbitcoin

import it.hype.app.mvp.evrovex.ChartPointsAndVariance
import it.hype.evrovex.EnumTimePeriod

/**
 * Chart Bitcoin View Interface
 */
interface ChartBitcoinView {

    fun onError(t: Throwable)

    fun plotTimeInterval(timeI: List<EnumTimePeriod>)

    fun showBitcoinValue(value: String)

    fun showChartLoading(show: Boolean)

    fun showPointsAndVariance(enumTimePeriod: EnumTimePeriod, pointsAndVariance: ChartPointsAndVariance)
}
