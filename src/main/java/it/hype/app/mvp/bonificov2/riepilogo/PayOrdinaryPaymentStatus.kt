/*
 * Chooses which payment outcome the view shows from the response.
 */
package it.hype.app.mvp.bonificov2.riepilogo

import it.hype.core.model.network.responsebody.fundtransfer.PaymentResponseBody
import kotlinx.coroutines.CoroutineScope

class PayOrdinaryPaymentStatus(
    private val resBody: PaymentResponseBody?,
    private val presenter: RiepilogoPresenter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null body or a null id shows the waiting state; any non-null id shows success.
        if (resBody?.id == null)
            presenter.view?.paymentWaiting()
        else
            presenter.view?.paymentSuccessful()
    }
}
