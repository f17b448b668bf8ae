/*
 * Retrofit contract that posts an InstantCreditRequest to the credit-boost partner endpoint.
 */
package it.hype.core.api

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.creditboost.instantcredit.InstantCreditRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface CreditBoostService {

    /**
     * The Unit type means a successful NetworkResult carries no body.
     */
    @POST("partners/credit-boost-service/v1/instant-credit/request")
    suspend fun postInstantCredit(
        @Body request: InstantCreditRequest
    ): NetworkResult<Unit>
}
