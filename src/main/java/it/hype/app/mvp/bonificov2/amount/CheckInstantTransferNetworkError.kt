/*
 * Shows the generic network error string on the view, if one is attached.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R

private suspend fun checkInstantTransferNetworkError(presenter: BonificoAmountPresenter) {
    presenter.view?.showErrorResId(R.string.errore_rete)
}
