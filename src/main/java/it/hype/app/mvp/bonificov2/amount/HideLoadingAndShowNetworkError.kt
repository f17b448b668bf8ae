/*
 * Turns off the view's loading indicator, then shows the network error string.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R

class HideLoadingAndShowNetworkError(
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke() {
        // Each safe call is skipped on its own when no view is attached.
        presenter.view?.showLoading(false)
        presenter.view?.showErrorResId(R.string.errore_rete)
    }
}
