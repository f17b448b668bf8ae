/*
 * Declares Retrofit endpoints for a utility-bill switching flow: fetching intro content, logging
 * in to get a redirect URL, and checking, saving or updating data portability. None of the calls
 * take parameters, and each returns a raw Response, so callers read the status code themselves.
 */
package it.hype.core.api.utilityBills

import it.hype.core.model.vo.utilityBills.SwitchoPresentation
import it.hype.core.model.vo.utilityBills.SwitchoRedirectUrl
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

internal interface UtilityBillsService {
    @GET("switcho-ob/v1/switcho/intro")
    suspend fun getPresentation(): Response<SwitchoPresentation>

    @POST("switcho-ob/v1/switcho/login")
    suspend fun login(): Response<SwitchoRedirectUrl>

    @GET("switcho-ob/v1/data/portability/check")
    suspend fun portabilityCheck(): Response<Any?>

    @POST("switcho-ob/v1/data/portability/save")
    suspend fun savePortability(): Response<Any>

    @PUT("switcho-ob/v1/data/portability/update")
    suspend fun updatePortability(): Response<Any>

    companion object {
        private const val BASE_PATH = "switcho-ob/v1"
    }
}
