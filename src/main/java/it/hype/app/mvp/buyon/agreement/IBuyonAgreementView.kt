/*
 * Callbacks that receive the outcome of the sign-up request.
 */
package it.hype.app.mvp.buyon.agreement

interface IBuyonAgreementView {
    fun showSignUpSuccess()
    fun showSignUpError(error: Throwable)
}
