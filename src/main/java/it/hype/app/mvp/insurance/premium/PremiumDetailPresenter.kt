/*
 * Connects the download to a PremiumDetailView that subscribe attaches and unsubscribe detaches;
 * each callback is null-safe, so results arriving while detached are dropped.
 */
package it.hype.app.mvp.insurance.premium

import io.reactivex.disposables.Disposable

class PremiumDetailPresenter {

    private val logic = PremiumDetailLogic()
    private var disposable: Disposable? = null
    private var view: PremiumDetailView? = null

    fun fetchPdf(url: String?) {
        // Loading is switched off on both the success path and the error path.
        view?.loading(true)
        disposable = logic.fetchPdf(url).subscribe({
            view?.loading(false)
            view?.showPdf(it)
        }, {
            it.printStackTrace()
            view?.fetchPdfError()
            view?.loading(false)
        })
    }

    fun subscribe(view: PremiumDetailView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
    }

}
