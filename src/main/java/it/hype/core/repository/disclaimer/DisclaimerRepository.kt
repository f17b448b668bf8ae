/*
 * Loads a disclaimer page by code or by path, each call on the IO dispatcher.
 */
package it.hype.core.repository.disclaimer

import it.hype.core.api.disclaimer.DisclaimerService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.DisclaimerPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DisclaimerRepository(private val service: DisclaimerService) {

    suspend fun getDisclaimer(
        code: String
    ): HypeResponse<DisclaimerPage> {
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            service.getDisclaimer(code)
        }
    }

    suspend fun getDisclaimerFromPath(path: String): HypeResponse<DisclaimerPage> {
        return withContext(kotlinx.coroutines.Dispatchers.IO) {
            // Only the text after the first "rest/" is sent, so "api/rest/page/x" becomes
            // "page/x"; substringAfter returns a path without "rest/" unchanged.
            service.getDisclaimerFromPath(path.substringAfter("rest/"))
        }
    }
}
