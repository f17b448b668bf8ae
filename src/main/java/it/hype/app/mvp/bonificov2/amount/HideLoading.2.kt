package it.hype.app.mvp.bonificov2.amount

class HideLoading(
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke() {
        // Does nothing while no view is attached to the presenter.
        presenter.view?.showLoading(false)
    }
}
