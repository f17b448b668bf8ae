/*
 * Bridges MoveStatsLogic to a MovStatsView. subscribe attaches the view, and loadMovements
 * subscribes to the logic's Observable and routes the result or error to it. unsubscribe detaches
 * the view and disposes pending subscriptions.
 */
package it.hype.app.mvp.statistics.movementfromstats

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

class MoveStatsPresenter(private val logic: MoveStatsLogic) {

    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private var view: MovStatsView? = null

    fun subscribe(view: MovStatsView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        subscriptions.clear()
    }

    fun loadMovements() {
        view?.showLoader(true)

        val observable = logic.gteListOfMovement()

        // No scheduler is applied, so the read runs on the calling thread. All view calls are
        // null-safe, so results arriving after unsubscribe are dropped.
        subscriptions += observable.subscribe({
            view?.showList(it)
            view?.showLoader(false)
        }, {
            view?.showError(it)
            view?.showLoader(false)
        })
    }
}
