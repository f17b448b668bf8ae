/*
 * Declares one Retrofit suspend call that fetches details for a service type. The type fills the
 * last path segment, and the raw Response goes back to the caller.
 */
package it.hype.core.api.servicedetails

import it.hype.core.model.vo.servicedetails.ServiceDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ServiceDetailsService {

    @GET("profile/services/v1/{serviceType}")
    suspend fun getServiceInfo(@Path("serviceType") serviceType: String): Response<ServiceDetailsResponse>
}
