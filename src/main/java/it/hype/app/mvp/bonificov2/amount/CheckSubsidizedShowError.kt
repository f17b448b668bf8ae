/*
 * Shows the emitted error text, or message when the emission is null.
 */
package it.hype.app.mvp.bonificov2.amount

internal fun checkSubsidizedShowError(presenter: BonificoAmountPresenter, emitted: String?, message: String?) {
    presenter.view?.showError(emitted ?: message)
}
