/*
 * Loads WOLF content from the CMS: entry-point data, upselling advantages chosen by id, and
 * information for a physical-card request. Each call sets its content type through a fixed header.
 */
package it.hype.core.api.wolf

import it.hype.core.model.vo.wolf.WolfEntryPointDataResponse
import it.hype.core.model.vo.wolf.WolfRequestCardInfoDto
import it.hype.core.model.vo.wolf.WolfUpsellingAdvantagesDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface WolfCmsService {

    @Headers("Cms-Content-Type: $CONTENT_TYPE")
    @GET("content/v1/$KEY")
    suspend fun getEntryPointData(): Response<WolfEntryPointDataResponse>

    /**
     * The content type here is the literal SJC, and the advantage id serves as the content key.
     */
    @Headers("Cms-Content-Type: SJC")
    @GET("content/v1/{advantageId}")
    suspend fun getWolfUpsellingAdvantages(@Path("advantageId") advantageId: String): Response<WolfUpsellingAdvantagesDto>

    @Headers("Cms-Content-Type: SJC")
    @GET("content/v1/WOLF_INFO_RICHIESTA_CARTA_FISICA")
    suspend fun getWolfRequestPhysicalCardInfo(): Response<WolfRequestCardInfoDto>

    /**
     * Both constants hold the same string, but CONTENT_TYPE fills the header and KEY fills the
     * path.
     */
    private companion object {
        const val CONTENT_TYPE = "WOLF_ENTRY_POINT_V2"
        const val KEY = "WOLF_ENTRY_POINT_V2"
    }
}
