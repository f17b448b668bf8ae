/*
 * Turns on the button loader on the view, if a view is attached.
 */
package it.hype.app.mvp.bonificov2.riepilogo

class PaySubsidizedStartLoader(private val presenter: RiepilogoPresenter) {
    suspend operator fun invoke() {
        presenter.view?.buttonLoader(true)
    }
}
