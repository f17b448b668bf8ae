/*
 * Presenter contract that adds sign-up and unsubscribe to the redirect calls.
 */
package it.hype.app.mvp.buyon.agreement

interface IBuyonAgreementPresenter : IBuyonUrlRedirectPresenter {

    fun subscribe(view: IBuyonAgreementView)

    fun getSignUp()

    fun unsubscribe()
}
