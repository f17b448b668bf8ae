/*
 * Shows a generic error on the attached view, using the looked-up text when present and the
 * fallback message otherwise.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

class PayOrdinaryErrorEmit(
    private val presenter: RiepilogoPresenter,
    private val value: String?,
    private val message: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.genericError(value ?: message)
    }
}
