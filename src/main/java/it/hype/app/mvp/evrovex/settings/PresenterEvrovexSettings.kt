/*
 * Loads the wallet settings screen with one call to LogicEvrovexSettings. It hands the address,
 * settings and legal acceptances to ViewEvrovexSettings, showing the loader around the call. The
 * view is held between subscribe and unsubscribe, and unsubscribe also clears the pending
 * subscription.
 */
package it.hype.app.mvp.evrovex.settings

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics

/**
 * Evrovex Settings Presenter
 */
class PresenterEvrovexSettings(private val logic: LogicEvrovexSettings) {

    private var view: ViewEvrovexSettings? = null
    private val disposables = CompositeDisposable()

    /**
     * Address, limits and terms arrive together, or not at all.
     */
    fun getAll() {
        view?.loading(true)
        disposables.add(
            logic.getAll().subscribe(
                {
                    view?.showBitCoinAddress(it.address)
                    view?.showSettings(it.evrovexInfoSetting)
                    view?.showTermsUrl(it.legalAcceptance)
                    // The loader is turned off only after all three parts are shown.
                    view?.loading(false)
                },
                {
                    it.printStackTrace()
                    HypeCrashlytics.logException(it)
                    // The error is printed and sent to Crashlytics before the view is told, then
                    // the loader is hidden.
                    view?.showError(it)
                    view?.loading(false)
                }
            )
        )
    }

    fun subscribe(view: ViewEvrovexSettings) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        disposables.clear()
    }
}
