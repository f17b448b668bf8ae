/*
 * Handles a payment response. It first runs the presenter's add-contact step in the caller's
 * coroutine, then launches the outcome display on the main dispatcher.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.model.network.responsebody.fundtransfer.PaymentResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PayOrdinaryPaymentResult(
    private val presenter: RiepilogoPresenter,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(resBody: PaymentResponseBody?) {
        presenter.addContactJustAction()

        scope.launch(presenter.dispatcherMain) {
            PayOrdinaryPaymentStatus(resBody, presenter).invoke(this)
        }
    }
}
