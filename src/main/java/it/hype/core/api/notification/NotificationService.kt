/*
 * Declares one Retrofit call that GETs receipt/{pushId} and returns the raw Response.
 */
package it.hype.core.api.notification

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface NotificationService {

    @GET("receipt/{pushId}")
    suspend fun receipt(@Path("pushId") pushId: String): Response<Any>

}
