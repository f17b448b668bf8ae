/*
 * Declares one suspend Retrofit call that posts a ConfirmPaymentStatusBundle to set an ACS
 * authentication status, returning the ConfirmPaymentResult in a HypeResponse.
 */
package it.hype.core.api.payment

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentResult
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentStatusBundle
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfirmPaymentServices {

    @POST("public/cartePsd2/setStatusACSAuth")
    suspend fun setStatus3ds(@Body body: ConfirmPaymentStatusBundle): HypeResponse<ConfirmPaymentResult>
}
