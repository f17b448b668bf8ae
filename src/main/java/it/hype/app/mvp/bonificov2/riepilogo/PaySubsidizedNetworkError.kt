/*
 * Shows the network error string on the presenter's view from the caller's context, without
 * switching dispatcher.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.app.R
import kotlinx.coroutines.CoroutineScope

class PaySubsidizedNetworkError(
    private val presenter: RiepilogoPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.genericErrorResId(R.string.errore_rete)
    }
}
