/*
 * Shows a non-null message as a generic error on the view, and does nothing without a view.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

class PayOrdinaryGenericErrorEmit(
    private val presenter: RiepilogoPresenter,
    private val message: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.genericError(message)
    }
}
