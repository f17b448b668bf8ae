/*
 * Declares one Retrofit GET that returns a raw Response with a Boolean body, so callers check the
 * status and the body themselves.
 */
package it.hype.core.api.dashboard

import retrofit2.Response
import retrofit2.http.GET

interface NotificationCenterService {

    @GET("rest-notification/v1/notifications/ring")
    suspend fun isNotificationAvailable(): Response<Boolean>
}
