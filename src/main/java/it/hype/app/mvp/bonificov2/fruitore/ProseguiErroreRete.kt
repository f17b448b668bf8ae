/*
 * Shows the generic network error string for any throwable, on the presenter's main dispatcher.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun proseguiErroreRete(
    scope: CoroutineScope,
    presenter: FruitorePresenter,
    e: Throwable
) {
    // The view is read only when the coroutine runs, so a detached view gets nothing.
    scope.launch(presenter.dispMain) {
        presenter.view?.showErrorResId(
            R.string.errore_rete
        )
    }

}
