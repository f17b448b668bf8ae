package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the loading indicator while the dates are fetched.
 */
internal fun showLoading(presenter: BonificoAmountPresenter): suspend CoroutineScope.() -> Unit = {
    presenter.view?.showLoading(true)
}
