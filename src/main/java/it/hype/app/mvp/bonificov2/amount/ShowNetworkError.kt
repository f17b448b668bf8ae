/*
 * Shows the network error string resource on the view, when one is attached.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R

class ShowNetworkError(
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke() {
        presenter.view?.showErrorResId(R.string.errore_rete)
    }
}
