/*
 * Declares one Retrofit call that posts a CheckOrdinarioBean to the withTimeOut sct-transfers path
 * and wraps the result in HypeResponse; a null requestId or otp is left out of the query.
 */
package it.hype.core.api.bonifico

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bonifico.BonificoResultBean
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface OnPremiseFundTransferService {

    @POST("payments/sct-transfers/withTimeOut")
    suspend fun makeFundTransfer(@Body body: CheckOrdinarioBean, @Query("requestId") requestId: String?, @Query("otp") otp: String?): HypeResponse<BonificoResultBean>

}
