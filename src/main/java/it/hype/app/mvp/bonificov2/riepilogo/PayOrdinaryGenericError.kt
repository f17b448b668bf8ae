/*
 * Shows the given message, which may be null, as a generic error on the attached view.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

class PayOrdinaryGenericError(
    private val presenter: RiepilogoPresenter,
    private val message: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.genericError(message)
    }
}
