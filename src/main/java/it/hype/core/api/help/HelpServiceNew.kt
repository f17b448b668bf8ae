/*
 * Fetches highlighted help articles from the fixed content/v1/SUPPORT path with a SUPPORT
 * content-type header, and returns the raw Response.
 */
package it.hype.core.api.help

import it.hype.core.model.vo.help.HelpArticleResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface HelpServiceNew {

    @Headers("Cms-Content-Type: SUPPORT")
    @GET("content/v1/SUPPORT")
    suspend fun getHighlightedHelpArticles(): Response<HelpArticleResponse>
}
