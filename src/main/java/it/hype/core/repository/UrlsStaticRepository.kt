/*
 * Reads static URL values from a local data source, falling back to caller-supplied defaults, and
 * fetches the public URL map from the remote service on the IO dispatcher.
 */
package it.hype.core.repository

import io.sentry.Sentry

import it.hype.core.api.PublicUrlsService
import it.hype.core.data_sources.UrlsStaticDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class UrlsStaticRepository(
    private val urlStaticDataSource: UrlsStaticDataSource,
    private val publicUrlsService: PublicUrlsService
) {
    fun getBuyOnAssistance(defaultValue: String): String = urlStaticDataSource.getBuyOnAssistance(defaultValue)

    fun getValue(key: String, defaultValue: String = ""): String = urlStaticDataSource.getValue(key, defaultValue)

    fun addMap(map: Map<String, String>) = urlStaticDataSource.addMap(map)

    /**
     * Returns null on any unsuccessful response, logging and reporting the exception to Sentry
     * when one is present; this method does not store the fetched map.
     */
    suspend fun getPublicUrls(): Map<String, String>? = withContext(Dispatchers.IO) {
        publicUrlsService.fetchPublicUrls().let {
            if (it.isSuccess()) {
                it.data
            } else {
                it.exception?.let { ex ->
                    Timber.d(ex)
                    Sentry.captureException(ex)
                }
                null
            }
        }
    }
}
