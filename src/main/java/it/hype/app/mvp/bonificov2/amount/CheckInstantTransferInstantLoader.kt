/*
 * Switches the view's instant loader indicator on, if a view is attached.
 */
package it.hype.app.mvp.bonificov2.amount

private fun checkInstantTransferInstantLoader(presenter: BonificoAmountPresenter) {
    presenter.view?.instantLoader(true)
}
