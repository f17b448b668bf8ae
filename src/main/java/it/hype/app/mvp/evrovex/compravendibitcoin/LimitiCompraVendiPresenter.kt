/*
 * Drives the limits view. subscribe attaches the view. getData shows the loader, fetches through
 * LimitiCompraVendiLogic, then reports the data or the error and hides the loader. unsubscribe
 * detaches the view and disposes pending requests.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.disposables.CompositeDisposable

@StabilityInferred(parameters = 0)
class LimitiCompraVendiPresenter {

    private var view: LimitiCompraVendiView? = null
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    private val logic: LimitiCompraVendiLogic = LimitiCompraVendiLogic()

    fun getData(type: TypeOfInfoFragment) {
        // Without a prior subscribe, view is null and every view call is skipped, though the
        // request still runs.
        view?.showLoader()
        subscriptions.add(
            logic.getData(type)
                .subscribe(
                    { data ->
                        view?.showData(data)
                        view?.showLoader(false)
                    }, { th ->
                        view?.showError(th)
                        view?.showLoader(false)
                    }
                )
        )
    }

    fun subscribe(view: LimitiCompraVendiView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear disposes pending requests so that late results are dropped, and it leaves the
        // container reusable.
        subscriptions.clear()
    }
}
