/*
 * Loads the transfer-type rows and disclaimer pages through the logic object and passes each
 * outcome to a SelectorBonificoView. The view's loader is shown before each request and hidden
 * when a result or error arrives, or when the request is disposed.
 */
package it.hype.app.mvp.bonificov2.selector

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

class SelectorBonificoPresenter(private val logic: SelectorBonificoLogic) {

    /**
     * clear() rather than dispose() leaves the container usable, so load can subscribe again after
     * unsubscribe.
     */
    private val disposables = CompositeDisposable()

    fun getDisclaimer(view: SelectorBonificoView,url:String) {
        view.showLoader()
        // If unsubscribe cancels the request before it completes, the callback never runs, so
        // doOnDispose is what hides the loader.
        disposables += logic.getDisclaimer(url).doOnDispose { view.showLoader(false) }.subscribe { data, error ->
            if (error == null) {
                view.showDisclaimer(data)
            } else {
                view.showError()
            }
            view.showLoader(false)
        }

    }

    fun load(view: SelectorBonificoView) {
        view.showLoader()
        disposables += logic.load().doOnDispose { view.showLoader(false) }.subscribe { data, error ->
            view.showLoader(false)
            // An empty list is treated like an error, so the view gets showError instead of an
            // empty list.
            if (error == null && data.isNotEmpty())
                view.loadType(data)
            else {
                error?.printStackTrace()
                view.showError()
            }
        }
    }

    fun unsubscribe() {
        disposables.clear()
    }
}
