/*
 * Declares suspending Retrofit calls for recurring SCT transfers under
 * payments/sct-transfers/recurrent, each wrapped in HypeResponse. They cover listing transfers,
 * the help page, transfer types, available dates, a check step and execution. Check and execute
 * take the same CheckRicorrenteBean body, so a caller can post one body to both.
 */
package it.hype.core.api.bonifico

import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.bonifico.CheckDateBean
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.bonifico.CheckRiepilogoBean
import it.hype.core.model.vo.bonifico.PeriodicElement
import it.hype.core.model.vo.bonifico.PeriodicTransferType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BonificoPeriodicoService {
    @GET("payments/sct-transfers/recurrent")
    suspend fun getPeriodicList(): HypeResponse<List<PeriodicElement>>

    @GET("payments/sct-transfers/recurrent/help")
    suspend fun periodicHelp(): HypeResponse<DisclaimerPage>

    @GET("payments/sct-transfers/recurrent/type")
    suspend fun periodicTransferType(): HypeResponse<List<PeriodicTransferType>>

    @POST("payments/sct-transfers/recurrent/check")
    suspend fun check(
        @Body checkBody: CheckRicorrenteBean,
    ): HypeResponse<CheckRiepilogoBean>

    /**
     * Retrofit leaves out a null query parameter, so this can be called without requestId or otp.
     */
    @POST("payments/sct-transfers/recurrent")
    suspend fun executeRecurrentTransfer(
        @Body checkBody: CheckRicorrenteBean,
        @Query("requestId") requestId: String?,
        @Query("otp") otp: String?,
    ): HypeResponse<Any>

    /**
     * Since encoded is not set, Retrofit URL-encodes the IBAN before placing it in the path
     * segment.
     */
    @GET("payments/sct-transfers/recurrent/date/{iban-beneficiario}")
    suspend fun availablePeriodicDate(
        @Path("iban-beneficiario") iban: String,
    ): HypeResponse<List<CheckDateBean>>

    /**
     * Uses the contacts endpoint, which sits outside the recurrent path, and returns a
     * BonificoContact.
     */
    @POST("payments/sct-transfers/contacts")
    suspend fun addContact(
        @Body pc: BonificoContact,
    ): HypeResponse<BonificoContact>
}
