/*
 * Relays balance and paged movement loads from the logic object to whichever view is attached.
 * subscribe attaches a view, and unsubscribe detaches it and disposes pending loads. Results that
 * arrive while no view is attached are dropped by the safe calls.
 */
package it.hype.app.mvp.evrovex.movements

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics
import it.hype.core.model.vo.dashboard.PrettyHomeData

internal class ListOfMovementsPresenter(private val logic: ListOfMovementsLogic) {

    private val subscriptions = CompositeDisposable()
    private var view: ListOfMovementsView? = null

    fun loadBalance() {
        subscriptions.add(logic.loadBalance()
            .subscribe(
                {
                    view?.showBalance(it)
                },
                {
                    it.printStackTrace()
                    HypeCrashlytics.logException(it)
                    view?.showError(it)
                }
            )
        )
    }

    fun loadListOfMovement(
        page: Int,
        refresh: Boolean = false,
        showLoader: Boolean = false
    ) {
        // The loader is shown only on request, but both outcomes below hide it anyway.
        if (showLoader)
            view?.loading(true)
        // newList is passed as true when the data flags a new list or a refresh was asked, even if
        // the data does not flag one.
        subscriptions.add(logic.loadListOfMovement(page, refresh)
            .subscribe(
                { data: PrettyHomeData ->
                    view?.showMovements(data.movements!!, data.isNewList || refresh)
                    view?.loading(false)
                },
                {
                    it.printStackTrace()
                    view?.showError(it)
                    HypeCrashlytics.logException(it)
                    view?.loading(false)
                }
            )
        )
    }

    fun subscribe(view: ListOfMovementsView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        // clear disposes the pending loads but leaves the container usable, so a later subscribe
        // can start new loads.
        subscriptions.clear()
    }
}
