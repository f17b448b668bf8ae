/*
 * Wraps privacy consent calls in suspend functions that each switch to Dispatchers.IO and return
 * the service result unchanged. Consent definitions come from the CMS service as a raw Retrofit
 * Response, so callers must check success and the body themselves. The user's given consents and
 * single-consent updates go through the other service and come back as NetworkResult.
 */
package it.hype.core.repository.privacyconsents

import it.hype.core.api.privacyconsents.PrivacyConsentsService
import it.hype.core.api.privacyconsents.PrivacyConsentsServiceCms
import it.hype.core.model.network.requestbody.privacyconsents.PrivacyConsentsDetailRequestBody
import it.hype.core.model.network.requestbody.privacyconsents.UpdateConsentRequestBody
import it.hype.core.model.network.responsebody.privacyconsents.PrivacyConsents
import it.hype.core.model.network.responsebody.privacyconsents.UserConsents
import it.hype.core.model.network.wrapper.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class PrivacyConsentsRepository(
    private val service: PrivacyConsentsService,
    private val cmsService: PrivacyConsentsServiceCms
) {

    /**
     * When called with no argument, this sends a body built from an empty list.
     */
    suspend fun getAllConsentsFiltered(body: PrivacyConsentsDetailRequestBody = PrivacyConsentsDetailRequestBody(emptyList())): Response<PrivacyConsents> = withContext(Dispatchers.IO) {
        cmsService.getAllConsentsFiltered(body)
    }

    suspend fun getAllConsentsGaveByUser(): NetworkResult<UserConsents> = withContext(Dispatchers.IO) {
        service.getAllConsentsGaveByUser()
    }

    suspend fun updateSingleConsent(body: UpdateConsentRequestBody): NetworkResult<Void> = withContext(Dispatchers.IO) {
        service.updateSingleConsent(body)
    }
}
