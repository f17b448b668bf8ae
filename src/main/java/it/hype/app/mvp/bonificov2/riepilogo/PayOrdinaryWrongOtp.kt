/*
 * Tells the attached view that the OTP was wrong; nothing happens without a view.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

class PayOrdinaryWrongOtp(
    private val presenter: RiepilogoPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.wrongOtp()
    }
}
