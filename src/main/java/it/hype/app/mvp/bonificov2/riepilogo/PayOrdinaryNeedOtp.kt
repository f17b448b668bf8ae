/*
 * Asks the attached view to request an OTP; nothing happens when no view is attached.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

class PayOrdinaryNeedOtp(
    private val presenter: RiepilogoPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        presenter.view?.needOtp()
    }
}
