/*
 * Turns off the loading indicator on the attached view, if there is one.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope

private fun checkOrdinarioHideLoading(scope: CoroutineScope, presenter: BonificoAmountPresenter) {
    presenter.view?.showLoading(false)
}
