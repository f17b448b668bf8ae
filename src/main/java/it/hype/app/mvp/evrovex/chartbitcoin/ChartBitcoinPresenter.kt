/*
 * Forwards three RxJava streams from ChartBitcoinLogic to an attached ChartBitcoinView: the
 * current bitcoin value, the selectable periods, and a period's points with variance. Every
 * subscription goes into one CompositeDisposable. subscribe attaches the view, and unsubscribe
 * detaches it and clears pending work. Callbacks reach the view through null-safe calls, so
 * results arriving after detaching are dropped. Errors are printed, sent to Crashlytics and passed
 * to the view.
 */
package it.hype.app.mvp.evrovex.chartbitcoin

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics
import it.hype.evrovex.EnumTimePeriod

/**
 * Chart Bitcoin Presenter
 */
class ChartBitcoinPresenter(private val logic: ChartBitcoinLogic) {

    private var view: ChartBitcoinView? = null
    private val disposables = CompositeDisposable()

    fun getValueOfBitcoin() {
        disposables.add(
            logic.getValueOfBitcoin().subscribe({ view?.showBitcoinValue(it) }, ::onError)
        )
    }

    fun getTimeInterval() {
        disposables.add(
            logic.getTimeInterval().subscribe({ view?.plotTimeInterval(it) }, ::onError)
        )
    }

    fun getChartPointsAndVariance(enumTimePeriod: EnumTimePeriod) {
        // The chart loader is switched off in both the success and the error branch.
        view?.showChartLoading(true)
        disposables.add(
            logic.getChartPointsAndVariance(enumTimePeriod).subscribe({
                view?.showChartLoading(false)
                view?.showPointsAndVariance(enumTimePeriod, it)
            }, {
                view?.showChartLoading(false)
                onError(it)
            })
        )
    }

    private fun onError(error: Throwable) {
        error.printStackTrace()
        HypeCrashlytics.logException(error)
        view?.onError(error)
    }

    fun subscribe(view: ChartBitcoinView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        disposables.clear()
    }
}
