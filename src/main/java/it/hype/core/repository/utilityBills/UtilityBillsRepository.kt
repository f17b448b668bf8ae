/*
 * Runs each utility-bill service call on the IO dispatcher and reduces its Retrofit response to
 * what callers need. The four results are the parsed body, the URL from the login body, a state
 * mapped from the HTTP status code, or the raw save/update response.
 */
package it.hype.core.repository.utilityBills

import it.hype.core.api.utilityBills.UtilityBillsService
import it.hype.core.model.vo.utilityBills.SwitchoPortabilityState
import it.hype.core.model.vo.utilityBills.SwitchoPresentation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class UtilityBillsRepository internal constructor(private val service: UtilityBillsService) {

    suspend fun getPresentation(): SwitchoPresentation? = withContext(Dispatchers.IO) {
        // A non-successful response has no parsed body, so this returns null instead of throwing.
        service.getPresentation().body()
    }

    suspend fun getRedirectUrl(): String? = withContext(Dispatchers.IO) {
        service.login().body()?.url
    }

    suspend fun portabilityCheck(): SwitchoPortabilityState? = withContext(Dispatchers.IO) {
        // Only the status code is read and the body is ignored, so the state depends entirely on
        // how SwitchoPortabilityState.get maps this code.
        val statusCode = service.portabilityCheck().code()
        Timber.d("Portability switcho status code: $statusCode")
        SwitchoPortabilityState.get(statusCode)
    }

    suspend fun saveOrUpdatePortability(isUpdate: Boolean): Response<Any> =
        withContext(Dispatchers.IO) {
            if (isUpdate) {
                service.updatePortability()
            } else {
                service.savePortability()
            }
        }
}
