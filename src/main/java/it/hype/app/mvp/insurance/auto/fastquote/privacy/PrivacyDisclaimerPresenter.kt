/*
 * Forwards disclaimer, guide-type and submission requests to PrivacyDisclaimerLogic and passes
 * each result or error to the attached view. Call subscribe first; before that, and after
 * unsubscribe, results are dropped because every view call is null-safe. All pending requests
 * share one CompositeDisposable.
 */
package it.hype.app.mvp.insurance.auto.fastquote.privacy

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.insurance.auto.FastQuoteBean
import it.hype.core.model.vo.insurance.auto.InsuranceDisclaimer
import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.ProviderType
import it.hype.core.model.vo.insurance.auto.TypeOfGuide

class PrivacyDisclaimerPresenter {

    private var view: PrivacyDisclaimerView? = null
    private val disposables = CompositeDisposable()
    private val logic = PrivacyDisclaimerLogic()

    fun subscribe(view: PrivacyDisclaimerView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear() disposes pending requests but leaves the container usable, so subscribe can be
        // called again later.
        disposables.clear()
    }

    fun getPrivacyDisclaimer(type: ProviderType) {

        view?.loading(true)

        // Both the success and error branches turn loading off before reporting, so the progress
        // state always ends.
        disposables += logic.getDisclaimer(type).subscribe(
            {
                view?.loading(false)
                view?.showDisclaimer(it)
            },
            {
                view?.loading(false)
                view?.error()
            }
        )
    }

    fun getTypeGuide(data: String) {

        view?.loading(true)

        disposables += logic.getTypeGuide(data).subscribe(
            {
                view?.loading(false)
                // An empty guide list is routed to under26() instead of being shown as an empty
                // list.
                if (it.isEmpty()) view?.under26() else view?.showTypeGuide(it)
            },
            {
                view?.loading(false)
                view?.error()
            }
        )
    }

    /**
     * Unlike the other requests, this one never toggles loading and reports failure through
     * dataCheckError with the Throwable.
     */
    fun submitData(userData: FastQuoteBean) {
        disposables.add(
            logic.submitData(userData).subscribe(
                {
                    view?.submittedData(it)
                },
                { error ->
                    view?.dataCheckError(error)
                }
            )
        )
    }
}
