/*
 * Launches a coroutine on presenter.dispMain that shows the network error message on the view,
 * skipped when the view is null.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.reportInstantTransferErrorRetry(
    presenter: BonificoAmountPresenter,
    e: Throwable
) {
    launch(presenter.dispMain) {
        presenter.view?.showErrorResId(R.string.errore_rete)
    }
}
