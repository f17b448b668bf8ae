/*
 * Fetches the payments content document with a fixed Cms-Content-Type header and returns
 * Retrofit's raw Response, so callers can check the HTTP status.
 */
package it.hype.core.api.payment_resource

import it.hype.core.model.vo.paymentresource.PaymentResourceData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface PaymentResourceService {

    @GET("content/v1/PAYMENTS-DATA")
    @Headers("Cms-Content-Type: SJC")
    suspend fun fetchFundTransferContentData(): Response<PaymentResourceData>
}
