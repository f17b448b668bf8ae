/*
 * Shows the network error resource on the view without switching dispatcher.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R

suspend fun showNetworkErrorResId(presenter: BonificoAmountPresenter) {
    presenter.view?.showErrorResId(R.string.errore_rete)
}
