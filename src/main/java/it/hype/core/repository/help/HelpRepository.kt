/*
 * Sends help requests to two services on the IO dispatcher: CMS content by key through
 * HelpService, and highlighted articles through HelpServiceNew.
 */
package it.hype.core.repository.help

import it.hype.core.api.help.HelpService
import it.hype.core.api.help.HelpServiceNew
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.help.HelpArticleResponse
import it.hype.core.model.vo.help.HelpBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class HelpRepository(
        private val service: HelpService,
        private val helpServiceNew: HelpServiceNew
) {
    suspend fun getCmsJson(keycms: String): HypeResponse<HelpBean> = withContext(Dispatchers.IO) {
        service.getCMSJson(keycms)
    }

    /**
     * The caller gets the raw Retrofit Response and must check its HTTP status and body itself.
     */
    suspend fun getHighlightedHelpArticles(): Response<HelpArticleResponse> = withContext(Dispatchers.IO) {
        helpServiceNew.getHighlightedHelpArticles()
    }
}
