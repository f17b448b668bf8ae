/*
 * Declares Retrofit calls that act on one recurrent transfer by id: read its detail, revoke it,
 * activate it, suspend it or delete it. The revoke, activate and suspend calls are PATCH requests
 * with no body that return Void, so their only result is success or failure.
 */
package it.hype.core.api.bonifico

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.bonifico.PeriodicElement
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface RecurrentFundTransferDetailService {

    @GET("payments/fund-transfer-recurrent-service/v1/payment/{id}")
    suspend fun getDetail(
        @Path("id") id: String
    ): NetworkResult<PeriodicElement>

    @PATCH("payments/fund-transfer-recurrent-service/v1/payment/revoke/{id}")
    suspend fun revoke(
        @Path("id") id: String
    ): NetworkResult<Void>

    @PATCH("payments/fund-transfer-recurrent-service/v1/payment/activate/{id}")
    suspend fun riActivate(
        @Path("id") id: String
    ): NetworkResult<Void>

    @PATCH("payments/fund-transfer-recurrent-service/v1/payment/suspend/{id}")
    suspend fun setPause(
        @Path("id") id: String
    ): NetworkResult<Void>

    /**
     * Uses the same path as getDetail; only the HTTP method tells the two calls apart.
     */
    @DELETE("payments/fund-transfer-recurrent-service/v1/payment/{id}")
    suspend fun delete(
        @Path("id") id: String
    ): NetworkResult<Void>

}
