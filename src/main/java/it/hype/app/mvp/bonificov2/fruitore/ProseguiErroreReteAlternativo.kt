/*
 * Shows the generic network error string for any throwable, on the presenter's main dispatcher.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun proseguiErroreReteAlternativo(
    scope: CoroutineScope,
    presenter: FruitorePresenter,
    e: Throwable
) {
    // launch returns immediately, and the view is checked only when the coroutine runs.
    scope.launch(presenter.dispMain) {
        presenter.view?.showErrorResId(
            R.string.errore_rete
        )
    }

}
