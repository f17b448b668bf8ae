/*
 * Fetches remote chip-upgrade content with a fixed CMS content-type header.
 */
package it.hype.core.api.menu

import it.hype.core.model.vo.menu.RemoteChipUpgradeDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MenuService {

    /**
     * The path value is URL-encoded, so a slash becomes %2F rather than a new segment.
     */
    @GET("content/v1/{urlRemoteChipUpgrade}")
    @Headers("Cms-Content-Type: SJC")
    suspend fun fetchRemoteChipUpgrade(@Path("urlRemoteChipUpgrade") urlRemoteChipUpgrade: String): Response<RemoteChipUpgradeDto>

}
