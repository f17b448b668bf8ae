/*
 * Turns off the view's instant loader; nothing happens when no view is attached.
 */
package it.hype.app.mvp.bonificov2.amount

private fun BonificoAmountPresenter.hideInstantLoader() {
    view?.instantLoader(false)
}
