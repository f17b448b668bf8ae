/*
 * Downloads PDFs as streamed response bodies, either by a path under the base URL or by a complete
 * URL.
 */
package it.hype.core.api.pdf

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PdfDownloadService {
    /**
     * encoded = true keeps slashes in path unescaped, so one argument may span several segments.
     */
    @Streaming
    @GET("{path}")
    suspend fun getPdf(
        @Path("path", encoded = true) path: String
    ): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun getPdfWithEntireUrl(@Url url: String): Response<ResponseBody>
}
