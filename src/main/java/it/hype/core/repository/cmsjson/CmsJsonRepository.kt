/*
 * Fetches CMS content and a static configuration JSON through two Retrofit services, running each
 * call on Dispatchers.IO so callers can suspend from any context.
 */
package it.hype.core.repository.cmsjson

import it.hype.core.api.cmsjson.CmsJsonService
import it.hype.core.api.cmsjson.CmsStaticJsonService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.BloccoHypeConfigBody
import it.hype.core.model.vo.InfoContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CmsJsonRepository(
    val service: CmsJsonService,
    private val staticJsonService: CmsStaticJsonService
) {
    /**
     * Returns the raw Retrofit Response, so callers check success and body themselves.
     */
    suspend fun getBloccoHypeConfigJson(): Response<BloccoHypeConfigBody> {
        return withContext(Dispatchers.IO) {
            return@withContext staticJsonService.getBloccoHypeDisclaimerStatus()
        }
    }

    suspend fun getCmsJson(url: String): HypeResponse<InfoContent> {
        return withContext(Dispatchers.IO) {
            // A full URL is reduced to the part after "/cms/json/"
            val urlSplit = if (url.contains("/cms/json/")) {
                // Keeps the text after the last marker, so "x/cms/json/faq/a.json" becomes
                // "faq/a.json".
                url.split("/cms/json/").last()
            } else url
            return@withContext service.getCMSJson(path = urlSplit)
        }
    }
}
