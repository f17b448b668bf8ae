/*
 * Declares Retrofit suspend calls that read and update the user's privacy consents. Both results
 * come wrapped in NetworkResult rather than a raw Response.
 */
package it.hype.core.api.privacyconsents

import it.hype.core.model.network.requestbody.privacyconsents.UpdateConsentRequestBody
import it.hype.core.model.network.responsebody.privacyconsents.UserConsents
import it.hype.core.model.network.wrapper.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface PrivacyConsentsService {

    /**
     * The update and the read share privacy/v1/consent, so only the HTTP method tells them apart.
     * The update expects no body back, which is why it returns Void.
     */
    @PATCH("privacy/v1/consent")
    suspend fun updateSingleConsent(
        @Body body: UpdateConsentRequestBody
    ): NetworkResult<Void>

    @GET("privacy/v1/consent")
    suspend fun getAllConsentsGaveByUser(): NetworkResult<UserConsents>
}
