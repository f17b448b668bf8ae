package it.hype.core.api

import it.hype.core.model.network.HypeResponse
import retrofit2.http.GET

/**
 * Retrofit service interface for fetching public URLs configuration.
 */
interface PublicUrlsService {

    /**
     * Fetches all public URLs from the server.
     *
     * Returns a map of URL keys to their corresponding values.
     *
     * @return [HypeResponse] containing a Map of URL keys to values
     */
    @GET("public/urls")
    suspend fun fetchPublicUrls(): HypeResponse<Map<String, String>>

}
