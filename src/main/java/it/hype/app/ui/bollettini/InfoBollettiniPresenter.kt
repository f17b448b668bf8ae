/*
 * Connects an InfoBollettiniView to InfoBollettiniLogic: it toggles the loading state, then either
 * shows the info bundle or logs the error. unsubscribe disposes pending requests and detaches the
 * view, so later results are dropped.
 */
package it.hype.app.ui.bollettini

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.bollettini.BollettinoType
import timber.log.Timber

class InfoBollettiniPresenter {

    private val logic: InfoBollettiniLogic = InfoBollettiniLogic()
    private var view: InfoBollettiniView? = null
    private val compositeDisposable = CompositeDisposable()

    fun getBollettiniInfo(type: BollettinoType) {
        view?.loading(true)
        // doFinally also clears the loading state when the request is disposed before it
        // completes.
        compositeDisposable += logic.getInfo(
            type = type
        ).doFinally { view?.loading(false) }.subscribe( { bundle ->
            view?.loading(false)
            view?.showInfo(bundle)
        }, { error ->
            view?.loading(false)
            error.localizedMessage?.let { Timber.e(it) }
        })
    }

    fun subscribe(view: InfoBollettiniView) {
        this.view = view
    }

    fun unsubscribe() {
        compositeDisposable.clear()
        view = null
    }
}
