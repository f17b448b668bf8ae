/*
 * Runs the presenter's contact step, then reports payment success on the view.
 */
package it.hype.app.mvp.bonificov2.riepilogo

class PaySubsidizedAddContact(private val presenter: RiepilogoPresenter) {
    suspend operator fun invoke() {
        presenter.addContactJustAction()
        // Success is shown only after addContactJustAction returns.
        presenter.view?.paymentSuccessful()
    }
}
