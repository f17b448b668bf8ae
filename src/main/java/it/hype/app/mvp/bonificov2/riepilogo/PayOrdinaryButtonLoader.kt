/*
 * Puts the attached view into its button-loading state; nothing happens without a view.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

class PayOrdinaryButtonLoader(
    private val presenter: RiepilogoPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.buttonLoader(true)
    }
}
