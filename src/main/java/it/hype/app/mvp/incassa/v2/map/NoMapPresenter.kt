/*
 * Loads the disclaimer page for the no-map screen and shows it on the attached NoMapView. Calls to
 * loading(true) and loading(false) bracket the request, whether it succeeds or fails.
 */
package it.hype.app.mvp.incassa.v2.map

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.DisclaimerPage

class NoMapPresenter {

    private var view: NoMapView? = null
    private val logic = NoMapLogic()
    private val disposables = CompositeDisposable()

    fun getData() {
        view?.loading(true)
        disposables += logic.getData()
            .subscribe(
                { result: DisclaimerPage? ->
                    view?.showData(result)
                    view?.loading(false)
                },
                {
                    view?.error()
                    view?.loading(false)
                }
            )
    }

    fun subscribe(view: NoMapView) {
        this.view = view
    }
    /**
     * clear disposes pending requests but keeps the container usable, so getData still works after
     * a later subscribe.
     */
    fun unsubscribe() {
        this.view = null
        this.disposables.clear()
    }
}
