/*
 * Suspend callback that asks the presenter's view for an OTP; its scope argument goes unused.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import kotlinx.coroutines.CoroutineScope

class PaySubsidizedNeedOtp(
    private val presenter: RiepilogoPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.needOtp()
    }
}
