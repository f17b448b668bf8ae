/*
 * Whatever throwable arrives, shows the errore_rete string on the view from a coroutine on
 * dispMain.
 */
package it.hype.app.mvp.bonificov2.fruitore

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun FruitorePresenter.proseguiCondominioCompletamento(scope: CoroutineScope, e: Throwable) {
    scope.launch(dispMain) {
        view?.showErrorResId(R.string.errore_rete)
    }
}
