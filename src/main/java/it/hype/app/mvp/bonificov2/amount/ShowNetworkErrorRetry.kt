/*
 * Shows the same network error string as ShowNetworkError; skipped with no view attached.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R

class ShowNetworkErrorRetry(
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke() {
        presenter.view?.showErrorResId(R.string.errore_rete)
    }
}
