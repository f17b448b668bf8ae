/*
 * Shows the network error message on the view right away on the calling thread, if a view exists.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R

private fun BonificoAmountPresenter.showInstantTransferNetworkError() {
    view?.showErrorResId(R.string.errore_rete)
}
