/*
 * Declares the Retrofit endpoints for paying a merchant: look up one shop by alias, list shops
 * near a position, and post a payment body. Each call suspends and returns its payload wrapped in
 * NetworkResult.
 */
package it.hype.core.api.p2b

import it.hype.core.model.network.requestbody.p2b.PayBody
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.p2b.P2BPaymentResult
import it.hype.core.model.vo.p2b.Shop
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface P2BService {

    @GET("payments/p2b-service/v1/merchant/{alias}")
    suspend fun getShop(
        @Path("alias") alias: String
    ): NetworkResult<Shop>

    @POST("payments/p2b-service/v1")
    suspend fun pay(
        @Body body: PayBody
    ): NetworkResult<P2BPaymentResult>

    /**
     * Coordinates travel as strings, so their number format is whatever the caller passes in.
     */
    @GET("payments/p2b-service/v1/closest-merchants")
    suspend fun getShopList(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): NetworkResult<List<Shop>>
}
