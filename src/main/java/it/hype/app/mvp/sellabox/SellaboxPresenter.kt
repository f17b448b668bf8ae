/*
 * Loads the document list or a single document through SellaboxLogic and passes results, errors
 * and loader state to the attached SellaboxView. Calls on view are null-safe, so results that
 * arrive before subscribe or after unsubscribe are dropped. unsubscribe also disposes every
 * pending request held in the shared CompositeDisposable.
 */
package it.hype.app.mvp.sellabox

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.sellabox.DocumentBeanV3
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.plusAssign
import it.hype.core.generics.environment.UrlEnvironment

class SellaboxPresenter(private val logic: SellaboxLogic) {
    private var view: SellaboxView? = null
    private val subscribtions = CompositeDisposable()

    fun openDocument(document: DocumentBeanV3) {
        view?.apply { showLoader(true) }
        // The part of document.url after "/rest" is appended to multiHypeUrl; if "/rest" is
        // absent, substringAfter yields the whole url.
        subscribtions.plusAssign(logic.getDocument(UrlEnvironment.multiHypeUrl() + document.url.substringAfter("/rest"), document.title)
                .subscribe({
                    view?.apply {
                        showFile(it)
                    }
                    view?.apply { showLoader(false) }
                }, {
                    view?.apply { showLoader(false) }
                    view?.apply { showError(it) }
                    HypeCrashlytics.logException(it)
                }))
    }

    fun populate() {
        view?.apply { showLoader(true) }
        subscribtions.plusAssign(logic.getList()
                .subscribe({
                    view?.apply { showList(it) }
                    view?.apply { showLoader(false) }
                }, {
                    view?.apply { showError(it) }
                    view?.apply { showLoader(false) }
                }))
    }

    fun subscribe(view: SellaboxView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        subscribtions.clear()
    }
}
