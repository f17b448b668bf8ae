/*
 * Shows the generic network error string on the caller's thread, with no dispatcher switch.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope

private suspend fun proseguiErroreReteDiretto(
    scope: CoroutineScope,
    presenter: FruitorePresenter
) {
    presenter.view?.showErrorResId(
        R.string.errore_rete
    )

}
