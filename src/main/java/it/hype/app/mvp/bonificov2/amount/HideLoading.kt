package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope

/**
 * Hides the loading indicator during the subsidized transfer check.
 */
internal fun hideLoading(presenter: BonificoAmountPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.view?.showLoading(false)
}

class HideLoading(
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke() {
        // Does nothing while no view is attached to the presenter.
        presenter.view?.showLoading(false)
    }
}
