/*
 * Bridges SelectGuideView and SelectGuideLogic. Subscribe attaches the view, each request forwards
 * its success or error to it, and unsubscribe detaches the view and disposes any pending requests.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectGuide

import io.reactivex.disposables.CompositeDisposable
import it.hype.core.model.vo.insurance.auto.FastQuoteBean

class SelectGuidePresenter {
    private val disposables = CompositeDisposable()
    private var view: SelectGuideView? = null
    private val logic: SelectGuideLogic = SelectGuideLogic()

    fun getDriveTypeHelp() {
        disposables.add(
            logic.getDriveTypeHelp().subscribe(
                {
                    view?.showDriveTypeHelp(it)
                },
                {
                    view?.error()
                }
            )
        )
    }

    fun submitData(userData: FastQuoteBean) {
        disposables.add(
            logic.submitData(userData).subscribe(
                {
                    view?.submittedData(it)
                },
                {
                    view?.dataCheckError(it)
                }
            )
        )
    }

    fun subscribe(view: SelectGuideView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        // Unlike dispose, clear leaves the container usable, so the presenter can be subscribed
        // again and issue new requests.
        disposables.clear()
    }
}
