/*
 * Asks the view to move to its riepilogo step; nothing happens when no view is attached.
 */
package it.hype.app.mvp.bonificov2.amount

private fun BonificoAmountPresenter.showOrdinarioRiepilogo() {
    view?.toRiepilogo()
}
