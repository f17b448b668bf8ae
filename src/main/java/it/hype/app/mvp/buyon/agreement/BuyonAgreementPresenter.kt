/*
 * Forwards signup and redirect requests to BuyonAgreementLogic and sends each success or error to
 * the matching view. Both requests store their Disposable in one subscription field, so
 * unsubscribe disposes only the most recent call and clears only the agreement view.
 */
package it.hype.app.mvp.buyon.agreement

import io.reactivex.disposables.Disposable

class BuyonAgreementPresenter : IBuyonAgreementPresenter, IBuyonUrlRedirectPresenter {

    private var subscription : Disposable? = null
    private val logic : BuyonAgreementLogic by lazy { BuyonAgreementLogic() }
    private var view : IBuyonAgreementView? = null
    private var redirectView : IBuyonRedirectUrlView? = null

    override fun subscribe(view: IBuyonAgreementView) {
        this.view = view
    }

    override fun subscribeUrlRedirect(view: IBuyonRedirectUrlView){
        redirectView = view
    }

    override fun unsubscribe() {
        view = null
        subscription?.dispose()
    }

    override fun getSignUp() {
        // The view is nullable, so a result that arrives after unsubscribe goes nowhere.
        subscription = logic.getSignUpState().subscribe(
                { view?.showSignUpSuccess() },
                { view?.showSignUpError(it) })
    }

    override fun urlRedirectShop(shopId: String, offerId : String?) {
        subscription = logic.getUrlRedirect(shopId, offerId).subscribe(
                { redirectView?.showUrlRedirectSuccess(it) },
                { redirectView?.showUrlRedirectError(it) })
    }

}
