/*
 * Declares one Retrofit suspend call that posts a filter body to a generic content endpoint and
 * gets privacy consent content back as a raw Response.
 */
package it.hype.core.api.privacyconsents

import it.hype.core.model.network.requestbody.privacyconsents.PrivacyConsentsDetailRequestBody
import it.hype.core.model.network.responsebody.privacyconsents.PrivacyConsents
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PrivacyConsentsServiceCms {

    /**
     * This header is the only part of the request that marks it as PRIVACY_CONSENT content on the
     * shared filter path.
     */
    @Headers("Cms-Content-Type: PRIVACY_CONSENT")
    @POST("content/v1/filter")
    suspend fun getAllConsentsFiltered(
        @Body body: PrivacyConsentsDetailRequestBody
    ): Response<PrivacyConsents>
}
