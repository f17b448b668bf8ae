/*
 * Handles every throwable the same way, showing the network error string resource on the attached
 * view, if any, via a coroutine launched on the presenter's main dispatcher.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaySubsidizedNetworkErrorHandler(
    private val outerScope: CoroutineScope,
    private val outerPresenter: RiepilogoPresenter,
) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(err: Throwable) {
        outerScope.launch(context = outerPresenter.dispatcherMain) {
            outerPresenter.view?.genericErrorResId(R.string.errore_rete)
        }
    }
}
