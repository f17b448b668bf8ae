/*
 * Shows the network error message on the view, if one is attached.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.app.R

class PayOrdinaryNetworkError(private val presenter: RiepilogoPresenter) {
    suspend operator fun invoke() {
        presenter.view?.genericErrorResId(R.string.errore_rete)
    }
}
