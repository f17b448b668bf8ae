/*
 * Shows the network error by launching PayOrdinaryNetworkError on the main dispatcher within the
 * given scope.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PayOrdinaryNetworkErrorLauncher(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) {
    suspend operator fun invoke(throwable: Throwable) {
        // invoke returns after launching, without waiting for the message to be shown.
        scope.launch(presenter.dispatcherMain) {
            PayOrdinaryNetworkError(presenter)()
        }
    }
}
