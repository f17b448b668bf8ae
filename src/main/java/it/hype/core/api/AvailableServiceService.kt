package it.hype.core.api

import it.hype.core.model.network.HypeResponse
import retrofit2.http.GET

/**
 * Interface for fetching available services from the API.
 */
interface AvailableServiceService {
    /**
     * Fetches the list of available services from the backend.
     *
     * @return HypeResponse containing a list of available service names
     */
    @GET("system/available/services")
    suspend fun fetchAvailableServices(): HypeResponse<List<String>>
}
