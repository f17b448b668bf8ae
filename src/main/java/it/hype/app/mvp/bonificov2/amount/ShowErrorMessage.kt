/*
 * Shows the given message, possibly null, on the presenter's view if attached.
 */
package it.hype.app.mvp.bonificov2.amount

class ShowErrorMessage(
    private val presenter: BonificoAmountPresenter,
    private val message: String?
) {
    suspend operator fun invoke() {
        presenter.view?.showError(message)
    }
}
