/*
 * Reacts to a failure by launching, in the given scope on the presenter's main dispatcher, the
 * retry variant of the network error display.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkErrorRetryHandler(
    private val scope: CoroutineScope,
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke(throwable: Throwable) {
        presenter.let { p ->
            scope.launch(p.dispMain) {
                ShowNetworkErrorRetry(p)()
            }
        }
    }
}
