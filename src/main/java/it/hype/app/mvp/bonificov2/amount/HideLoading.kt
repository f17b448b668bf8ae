package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope

/**
 * Hides the loading indicator during the subsidized transfer check.
 */
internal fun hideLoading(presenter: BonificoAmountPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.view?.showLoading(false)
}
