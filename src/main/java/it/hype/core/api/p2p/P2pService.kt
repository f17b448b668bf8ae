/*
 * Declares Retrofit calls for contacts and person-to-person transfers, each suspending and
 * returning a HypeResponse. Contacts are searched by query or uploaded as a list. Favourites are
 * set with PUT and cleared with DELETE on the same path. Transfers are requested, sent or acted on
 * through the payments endpoints.
 */
package it.hype.core.api.p2p

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.p2p.Hyper
import it.hype.core.model.vo.p2p.MakeModelV
import it.hype.core.model.vo.p2p.P2PRequestBean
import it.hype.core.model.vo.p2p.P2PResponseBean
import it.hype.core.model.vo.p2p.SimpleContact
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface P2pService {

    @GET("contacts")
    suspend fun getContact(
        @Query("q") query: String,
    ): HypeResponse<Hyper>

    @POST("contacts")
    suspend fun updateContacts(@Body request: List<SimpleContact>): HypeResponse<List<Hyper>>


    @GET("m/p2p")
    suspend fun fetchP2pRequest(): HypeResponse<DataRequestBean>


    @POST("payments/p2p-transfers/request")
    suspend fun request(@Body request: List<MakeModelV>): HypeResponse<List<P2PResponseBean>>

    /**
     * requestId and otp default to null, and Retrofit drops a query parameter whose value is null,
     * so either can be left off the URL.
     */
    @POST("payments/p2p-transfers/send")
    suspend fun send(
        @Body
        request: List<MakeModelV>,
        @Query("requestId")
        requestId: String? = null,
        @Query("otp")
        otp: String? = null
    ): HypeResponse<P2PResponseBean>

    /**
     * One endpoint serves several operations: the action query string picks which one runs, and
     * the optional requestId and otp are left out when null, as in send.
     */
    @POST("payments/p2p-transfers")
    suspend fun performMoneyRequestAction(
        @Query("action") action: String,
        @Body request: P2PRequestBean,
        @Query("requestId") requestId: String? = null,
        @Query("otp") otp: String? = null
    ): HypeResponse<Any>

    @PUT("contacts/favourites/{hyperId}")
    suspend fun addFavourite(@Path("hyperId") hyperId: String): HypeResponse<Any>

    @DELETE("contacts/favourites/{hyperId}")
    suspend fun removeFavourite(@Path("hyperId") hyperId: String): HypeResponse<Any>
}
