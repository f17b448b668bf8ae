package it.hype.core.repository.info

import it.hype.core.api.info.InfoCmsService
import it.hype.core.model.vo.info.InfoCms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * A repository class for accessing information about CMS resources using a provided key.
 *
 * This class fetches information related to specific CMS resources through an API service.
 * The fetching operations are performed on the IO dispatcher.
 *
 * @constructor Creates a repository instance with a given [InfoCmsService].
 * @param service The API service used to fetch CMS resource information.
 */
class InfoCmsRepository(private val service: InfoCmsService) {

    /**
     * Fetches information about a CMS resource using the provided key.
     * This function runs the request on the IO dispatcher.
     *
     * @param key The identifier for the CMS resource.
     * @return The [Response] returned by the service, with a body of type [InfoCms].
     */
    suspend fun getInfo(key: String): Response<InfoCms> = withContext(Dispatchers.IO) {
        // The Response is returned unchanged, so callers must check isSuccessful and handle a null
        // body; an HTTP error status is not turned into an exception here.
        service.getCmsInfo(key)
    }
}
