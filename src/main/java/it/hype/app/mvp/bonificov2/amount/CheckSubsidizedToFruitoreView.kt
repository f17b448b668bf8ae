/*
 * Calls the view's toFruitore, and checkSubsidizedToFruitore invokes it on dispMain.
 */
package it.hype.app.mvp.bonificov2.amount

internal fun checkSubsidizedToFruitoreView(presenter: BonificoAmountPresenter) {
    presenter.view?.toFruitore()
}
