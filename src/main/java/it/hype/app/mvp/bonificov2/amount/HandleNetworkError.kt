/*
 * Shows the generic network error string on the presenter's view, launching on its main dispatcher
 * so callers on other dispatchers can use it.
 */
package it.hype.app.mvp.bonificov2.amount

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun handleNetworkError(
    coroutineScope: CoroutineScope,
    presenter: BonificoAmountPresenter,
    throwable: Throwable
) {
    coroutineScope.launch(presenter.dispMain) {
        presenter.view?.showErrorResId(R.string.errore_rete)
    }
}
