/*
 * Handles a subsidized payment response by launching PaySubsidizedAddContact on the main
 * dispatcher, which adds the contact and then reports success.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.model.network.responsebody.fundtransfer.PaymentResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaySubsidizedPaymentSuccess(
    private val scope: CoroutineScope,
    private val presenter: RiepilogoPresenter
) {
    suspend operator fun invoke(body: PaymentResponseBody?) {
        // invoke returns as soon as the coroutine is launched.
        scope.launch(presenter.dispatcherMain) { PaySubsidizedAddContact(presenter)() }
    }
}
