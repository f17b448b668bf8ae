package it.hype.core.repository.payment

import it.hype.core.api.payment.ConfirmPaymentServices
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentResult
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentStatusBundle
import it.hype.core.oldcore.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfirmPaymentRepository(
    private val apiService: ConfirmPaymentServices
) {

    suspend fun setStatus3ds(paymentBundle: ConfirmPaymentStatusBundle): Result<ConfirmPaymentResult> =
        withContext(Dispatchers.IO) {

            val response = apiService.setStatus3ds(paymentBundle)

            // The service's exception is passed on as it is (a GeneralException carries the bank's
            // motivation); data is passed through unchanged, even when an exception is also present.
            Result(result = response.data, exception = response.exception?.let { it as? Exception ?: Exception(it) })
        }
}
