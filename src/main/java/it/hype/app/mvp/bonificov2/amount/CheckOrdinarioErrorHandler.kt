/*
 * Shows the checkOrdinario error on the view after switching to the presenter's main dispatcher.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun checkOrdinarioErrorHandler(scope: CoroutineScope, presenter: BonificoAmountPresenter, e: Throwable) {
    scope.launch(presenter.dispMain) {
        presenter.view?.showCheckOrdinarioError()
    }
}
