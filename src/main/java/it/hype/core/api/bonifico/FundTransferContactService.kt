/*
 * Declares the Retrofit endpoints that list, add and delete saved fund-transfer contacts under one
 * contacts path; every call is a suspend function, so it must run inside a coroutine.
 */
package it.hype.core.api.bonifico

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.bonifico.BonificoContact
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FundTransferContactService {

    @GET("payments/fund-transfer-contacts-service/v1/contacts")
    suspend fun getAllContacts(): NetworkResult<List<BonificoContact>>

    @POST("payments/fund-transfer-contacts-service/v1/contacts")
    suspend fun addContact(
        @Body body: BonificoContact
    ): NetworkResult<BonificoContact>

    /**
     * The id fills the path segment, and the response is typed Void, so callers read only success
     * or failure.
     */
    @DELETE("payments/fund-transfer-contacts-service/v1/contacts/{id}")
    suspend fun removeContact(
        @Path("id") id: String
    ): NetworkResult<Void>

}
