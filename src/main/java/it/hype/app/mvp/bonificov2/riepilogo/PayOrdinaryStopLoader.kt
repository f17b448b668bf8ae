/*
 * Turns off the button loader on the view, if a view is attached.
 */
package it.hype.app.mvp.bonificov2.riepilogo

class PayOrdinaryStopLoader(private val presenter: RiepilogoPresenter) {
    suspend operator fun invoke() {
        presenter.view?.buttonLoader(false)
    }
}
