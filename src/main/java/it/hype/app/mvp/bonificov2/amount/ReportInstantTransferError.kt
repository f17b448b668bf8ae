/*
 * Starts a coroutine in the receiver scope that shows the network error message on the presenter's
 * view, if one is attached.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.reportInstantTransferError(
    presenter: BonificoAmountPresenter,
    e: Throwable
) {
    // The view call runs on presenter.dispMain, whichever dispatcher the failing work used.
    launch(presenter.dispMain) {
        presenter.view?.showErrorResId(R.string.errore_rete)
    }
}
