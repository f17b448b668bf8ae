/*
 * Connects StatsLogic to an attached StatsView: each request toggles a loader, subscribes to the
 * logic's Observable and passes the result or the error to the view. The view is attached by
 * subscribe and released by unsubscribe, which also clears every pending subscription, so later
 * callbacks find a null view and do nothing.
 */
package it.hype.app.mvp.statistics.statisticsmain

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.statistics.PrettyMonthData
import it.hype.core.model.vo.movement.Movement

class StatsPresenter(private val logic: StatsLogic) {

    // region VARIABLES ****************************************************************************

    private var view: StatsView? = null

    /**
     * Holds every request started here so unsubscribe can cancel them; clear leaves it usable for
     * later requests.
     */
    private val subscriptions = CompositeDisposable()
    // endregion *****************************************************************************

    private var currentMonth: PrettyMonthData? = null

    // region METHODS ******************************************************************************

    fun getMonthList() {
        view?.showLoader(true)
        subscriptions.add(
            logic.getMonthList()
                .subscribe(
                    {

                        view?.showList(it)
                        view?.showLoader(false)
                    },
                    {
                        view?.showError(it)
                        view?.showLoader(false)
                    }
                )
        )
    }

    fun getStats(month: PrettyMonthData) {
        // A request for the month already selected is ignored. currentMonth is set before the
        // result arrives, so a second tap during loading starts no new request.
        if (month != currentMonth) {
            currentMonth = month
            view?.showSimpleLoader(true)
            subscriptions.add(
                logic.getMonthStast(month)
                    .subscribe(
                        {
                            view?.showStats(it)
                            view?.showSimpleLoader(false)
                        },
                        {
                            view?.showError(it)
                            view?.showSimpleLoader(false)
                        }
                    )
            )
        }
    }

    fun saveMovements(filter: String?, list: List<Movement>?) {
        view?.showSimpleLoader(true)
        // Because save applies no schedulers, the write runs on the caller's thread while
        // subscribing.
        subscriptions.add(
            logic.save(list)
                .subscribe(
                    {
                        view?.showSimpleLoader(false)
                        view?.openMovements(filter)
                    },
                    {
                        view?.showError(it)
                        view?.showSimpleLoader(false)
                    }
                )
        )
    }

    // endregion *****************************************************************************

    // region SUBSCRIBE ****************************************************************************

    fun subscribe(view: StatsView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        subscriptions.clear()
    }

    // endregion *****************************************************************************
}
