/*
 * Loads the info bundle for a bollettino type through InfoBollettiniLogic and pushes it to the
 * attached view, toggling the loader around the request. subscribe must come before
 * getBollettiniInfo, and unsubscribe cancels pending work.
 */
package it.hype.app.mvp.bollettini

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.bollettini.InfoBollettiniBundle
import timber.log.Timber

internal class InfoBollettiniPresenter {
    private val logic = InfoBollettiniLogic()

    private var view: InfoBollettiniView? = null
    private val compositeDisposable = CompositeDisposable()

    fun getBollettiniInfo(type: BollettinoType) {
        view?.loading(true)

        // doFinally also hides the loader when unsubscribe disposes the request, not only on
        // success or error.
        compositeDisposable += logic.getInfo(type).doFinally { view?.loading(false) }.subscribe(                { bundle: InfoBollettiniBundle ->
            view?.loading(false)
            view?.showInfo(bundle)
        }, {
            view?.loading(false)
            it.localizedMessage?.let { msg -> Timber.e(msg) }
        })
    }

    fun subscribe(view: InfoBollettiniView) {
        this.view = view
    }

    fun unsubscribe() {
        // clear, unlike dispose, keeps the container reusable, so a later subscribe and fetch
        // still work.
        compositeDisposable.clear()
        this.view = null
    }

}
