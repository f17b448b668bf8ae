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

            // A non-null service exception is wrapped in a new Exception. Data is passed through
            // unchanged, even when an exception is also present.
            Result(result = response.data, exception = response.exception?.let(::Exception))
        }
}
