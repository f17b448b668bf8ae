/*
 * Connects HelpLogic to an attached HelpView. loadData turns loading on, then turns it off and
 * passes along either the error or the data; unsubscribe detaches the view and drops pending
 * loads.
 */
package it.hype.app.mvp.help

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

@StabilityInferred(parameters = 0)
class HelpPresenter(
    private val logic: HelpLogic
) {

    /**
     * Nullable, so results that arrive after unsubscribe are silently ignored.
     */
    private var view: HelpView? = null

    private val compositeDisposable = CompositeDisposable()

    fun loadData() {
        view?.loading(true)
        compositeDisposable += logic.loadData()
            .subscribe { data, error ->
                view?.loading(false)
                if (error != null) view?.showError(error)
                else view?.showData(data)
            }
    }

    fun subscribe(view: HelpView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        // clear disposes pending loads but keeps the container usable for later loadData calls.
        compositeDisposable.clear()
    }
}
