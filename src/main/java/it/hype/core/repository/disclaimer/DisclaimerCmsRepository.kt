/*
 * Loads a CMS disclaimer by code and returns the raw Retrofit Response, so callers check the
 * status and body themselves.
 */
package it.hype.core.repository.disclaimer

import it.hype.core.api.disclaimer.DisclaimerServiceCms
import it.hype.core.model.vo.disclaimer.DisclaimerCms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class DisclaimerCmsRepository(private val service: DisclaimerServiceCms) {

    suspend fun getDisclaimerCms(code: String): Response<DisclaimerCms> {
        // Exceptions thrown on the IO dispatcher are rethrown to the caller by withContext.
        return withContext(Dispatchers.IO) {
            service.getDisclaimerCms(code)
        }
    }
}
