/*
 * Turns on the view's loading indicator; a null view makes this a no-op.
 */
package it.hype.app.mvp.bonificov2.amount

private fun BonificoAmountPresenter.showOrdinarioLoading() {
    view?.showLoading(true)
}
