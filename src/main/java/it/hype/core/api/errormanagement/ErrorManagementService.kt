/*
 * Fetches the error mapping from content/v1 with an ERROR_MAPPING content-type header and returns
 * the raw Response for callers to check.
 */
package it.hype.core.api.errormanagement

import it.hype.core.model.vo.errormanagement.ErrorManagement

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface ErrorManagementService {

    @Headers("Cms-Content-Type: ERROR_MAPPING")
    @GET("content/v1")
    suspend fun getErrorMapping(): Response<ErrorManagement>
}
