/*
 * Downloads PDFs through PdfDownloadService on the IO dispatcher. It returns the unread response
 * body as a BufferedSource, or null on a failed response or a missing body, so the caller reads
 * it.
 */
package it.hype.core.repository.pdf

import it.hype.core.api.pdf.PdfDownloadService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.BufferedSource
import org.koin.core.component.KoinComponent
import retrofit2.Response

class PdfDownloadRepository(
    val service: PdfDownloadService
) : KoinComponent {

    @Suppress("unused")
    private fun getResponse(
        getResponse: () -> Response<ResponseBody>
    ): BufferedSource? {

        val resp = getResponse()

        return kotlin.runCatching {

            if (resp.isSuccessful) resp.body()?.source()
            else null

        }.getOrNull()
    }

    suspend fun getPdf(pdfId: String): BufferedSource? =
        withContext(Dispatchers.IO) {

            val resp = service.getPdf(pdfId)

            // runCatching wraps only the body access. An exception thrown by service.getPdf itself
            // reaches the caller.
            kotlin.runCatching {

                if (resp.isSuccessful) resp.body()?.source()
                else null

            }.getOrNull()
        }

    /**
     * Uses the same result handling as getPdf, with only the service call differing.
     */
    suspend fun getPdfWithEntireUrl(pdfId: String): BufferedSource? =
        withContext(Dispatchers.IO) {

            val resp = service.getPdfWithEntireUrl(pdfId)

            kotlin.runCatching {

                if (resp.isSuccessful) resp.body()?.source()
                else null

            }.getOrNull()
        }
}
