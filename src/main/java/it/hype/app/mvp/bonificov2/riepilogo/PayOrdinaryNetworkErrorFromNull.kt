/*
 * Shows the same network error message on the view; with no view attached, nothing happens.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.app.R

class PayOrdinaryNetworkErrorFromNull(private val presenter: RiepilogoPresenter) {
    suspend operator fun invoke() {
        presenter.view?.genericErrorResId(R.string.errore_rete)
    }
}
