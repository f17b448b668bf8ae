/*
 * Retrofit contract for the movement detail lifecycle. It reads a detail through several URL
 * forms, changes its category, and deletes, pauses, reactivates or revokes recurrent SCT
 * transfers. It also reads insurance renewal and owner data. Return types mix HypeResponse and raw
 * Response, so each caller unwraps the shape its method declares.
 */
package it.hype.core.api.detail

import it.hype.evrovex.EvrovexMovementDetailSend
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.bonifico.BumblebeeOrdinarioDetailToPeriodico
import it.hype.core.model.vo.insurance.SaveIdBean
import it.hype.core.model.vo.insurance.auto.DatiProprietarioDettaglio
import it.hype.core.model.vo.movement.MovementDetailBean
import it.hype.core.model.vo.movement.PatchDetailBundle

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DetailService {

    @GET("{urlType}/{id}")
    suspend fun getDetail(
        @Path(value = "urlType", encoded = true) urlType: String,
        @Path("id") id: Long
    ): HypeResponse<MovementDetailBean>

    /**
     * This overload is picked by its single String argument. It always sends the template header
     * and returns a raw Response, unlike the two-argument getDetail above.
     */
    @GET("{url}")
    @Headers("template: newidentity/v2")
    suspend fun getDetail(
        @Path(value = "url", encoded = true) url: String
    ): Response<MovementDetailBean>

    @GET
    suspend fun getDetailFromEntireUrl(
        @Url url: String
    ): Response<MovementDetailBean>

    /**
     * Sends the same request as the header-carrying getDetail, but with no template header and
     * with a HypeResponse result.
     */
    @GET("{url}")
    suspend fun getDetailPezza(
        @Path(value = "url", encoded = true) url: String
    ): HypeResponse<MovementDetailBean>

    @DELETE("payments/sct-transfers/recurrent/{id}")
    suspend fun delete(
        @Path("id") id: String
    ): HypeResponse<MovementDetailBean>

    /**
     * Targets the transfer path without the recurrent segment. Its payload type is left open as
     * out Any.
     */
    @DELETE("payments/sct-transfers/{id}")
    suspend fun deleteNext(
        @Path("id") id: String
    ): HypeResponse<out Any>

    @GET("payments/sct-transfers/{id}")
    suspend fun getDetailOrdinary(
        @Path("id") id: String
    ): HypeResponse<BumblebeeOrdinarioDetailToPeriodico>

    @GET("{url}")
    suspend fun getProvider(
        @Path(value = "url", encoded = true) urlType: String
    ): HypeResponse<InfoContent>

    /**
     * Posts the Evrovex body to a caller-supplied path. The path name urlType differs from the
     * Kotlin parameter name url.
     */
    @POST("{urlType}")
    suspend fun getDetailEvrovex(
        @Path(value = "urlType", encoded = true) url: String,
        @Body body: EvrovexMovementDetailSend
    ): HypeResponse<MovementDetailBean>

    /**
     * PATCHes the same urlType/id shape that the two-argument getDetail reads, and sends the
     * bundle as the request body.
     */
    @PATCH("{urlType}/{id}")
    suspend fun updateCategory(
        @Path(value = "urlType", encoded = true) urlType: String,
        @Path("id") id: Long,
        @Body bundle: PatchDetailBundle
    ): HypeResponse<MovementDetailBean>

    @PATCH("payments/sct-transfers/recurrent/activate/{id}")
    suspend fun riActivate(
        @Path("id") uid: String
    ): HypeResponse<MovementDetailBean>

    @PATCH("payments/sct-transfers/recurrent/revoca/{id}")
    suspend fun revoca(
        @Path("id") uid: String
    ): HypeResponse<MovementDetailBean>

    @PATCH("payments/sct-transfers/recurrent/suspend/{id}")
    suspend fun setPause(
        @Path("id") id: String
    ): HypeResponse<MovementDetailBean>

    /**
     * Unlike getOwnerData, this id is not escaped, so slashes or reserved characters in it pass
     * into the path unchanged.
     */
    @GET("insurance/vehicle/fastquote/renewal/{id}")
    suspend fun getRenewalId(
        @Path(value = "id", encoded = true) id: String
    ): HypeResponse<SaveIdBean>

    @GET("insurance/vehicle/detail/owner/{id}")
    suspend fun getOwnerData(
        @Path("id") id: String
    ): HypeResponse<DatiProprietarioDettaglio>
}
