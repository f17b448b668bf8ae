/*
 * Reacts to a network failure by showing the generic network error on the presenter's main
 * dispatcher.
 */
package it.hype.app.mvp.bonificov2.amount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NetworkErrorHandler(
    private val scope: CoroutineScope,
    private val presenter: BonificoAmountPresenter
) {
    suspend operator fun invoke(throwable: Throwable) {
        // invoke returns right after launching, not after display.
        presenter.let { p ->
            scope.launch(p.dispMain) {
                ShowNetworkError(p)()
            }
        }
    }
}
