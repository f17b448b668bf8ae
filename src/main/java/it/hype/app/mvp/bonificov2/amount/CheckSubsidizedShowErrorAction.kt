/*
 * Shows message as the error without any code lookup, and skips when there is no view.
 */
package it.hype.app.mvp.bonificov2.amount

internal fun checkSubsidizedShowErrorAction(presenter: BonificoAmountPresenter, message: String?) {
    presenter.view?.showError(message)
}
