package it.hype.app.util

import android.content.Context
import com.squareup.picasso.Downloader
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import java.io.IOException
import java.net.HttpURLConnection

class HypePicassoDownloader() : Downloader, KoinComponent {

    /** For callers that hand over their context: the client comes from Koin either way. */
    constructor(@Suppress("UNUSED_PARAMETER") context: Context?) : this()

    /**
     * This uses the Koin client registered under DEFAULT_HTTP_CLIENT, not a dedicated one.
     */
    private val client : OkHttpClient by inject(named("DEFAULT_HTTP_CLIENT"))

    @Throws(IOException::class)
    override fun load(request: Request): Response {
        val response = client.newCall(request).execute()
        val code: Int = response.code
        // Any status of 300 or above counts as a failure. The body is closed before throwing so
        // the connection is released.
        if (code >= HttpURLConnection.HTTP_MULT_CHOICE) {
            response.body?.close()
            throw RuntimeException("$code " + response.message + " " + request.url)
        }
        val body = response.body
        return response.newBuilder()
            .body(body)
            .build()
    }

    override fun shutdown() {
        // The client is shared with the rest of the app, so its cache is not ours to close.
    }
}
