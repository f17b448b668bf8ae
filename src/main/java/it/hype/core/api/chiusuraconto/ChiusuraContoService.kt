/*
 * Declares suspend Retrofit calls for the closeaccount-service, plus one IBAN check under
 * fund-transfer-service. Each returns a Retrofit Response, so an HTTP error arrives as an
 * unsuccessful Response rather than an exception. Callers must check isSuccessful before reading
 * the body.
 */
package it.hype.core.api.chiusuraconto

import it.hype.core.model.vo.bonifico.IBANValidation
import it.hype.core.model.vo.chiusuraconto.Entrypoint
import it.hype.core.model.vo.chiusuraconto.Products
import it.hype.core.model.vo.chiusuraconto.Requirements
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChiusuraContoService {
    @GET("profile/closeaccount-service/v1/check/requirements")
    suspend fun getRequisiti(): Response<Requirements>

    @GET("profile/closeaccount-service/v1/check/third-party")
    suspend fun getThirdParty(): Response<Products>

    @GET("profile/closeaccount-service/v1/check/account")
    suspend fun checkAccount(): Response<Entrypoint>

    @GET("payments/fund-transfer-service/v1/iban/check")
    suspend fun checkIban(@Query("iban") iban: String): Response<IBANValidation>

    @Multipart
    @POST("profile/closeaccount-service/v1/third-party/bitpanda/offboarding/uploadDocuments")
    suspend fun uploadBitpandaData(
        @Part file: MultipartBody.Part,
        @Part("iban") iban: String
    ): Response<Any>

    /**
     * With Response<Void> there is no body to read, so only the status code reports whether the
     * close request succeeded.
     */
    @POST("profile/closeaccount-service/v1/closeaccount")
    suspend fun closeAccount(@Body request: Any): Response<Void>

}
