/*
 * Wraps two remote detail services in suspend functions that each switch to the IO dispatcher and
 * return a HypeResponse. Most functions pass the call straight through to DetailService, which
 * already returns a HypeResponse. The cloud branch of getDetail, getDetailFromUrl, getDetailFuture
 * and getDetailPIS instead get a response they check with isSuccessful. They then build the
 * HypeResponse themselves, with the body in data or an Exception carrying the parsed error message
 * in error. The class keeps no state beyond its two services, so calls need no order.
 */
package it.hype.core.repository.movement

import com.google.gson.JsonElement
import it.hype.evrovex.EvrovexMovementDetailSend
import it.hype.core.api.detail.DetailCloudService
import it.hype.core.api.detail.DetailService
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.bonifico.BumblebeeOrdinarioDetailToPeriodico
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.insurance.SaveIdBean
import it.hype.core.model.vo.insurance.auto.DatiProprietarioDettaglio
import it.hype.core.model.vo.movement.MovementDetailBean
import it.hype.core.model.vo.movement.PatchDetailBundle
import it.hype.core.utils.isBiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DetailRepository(
    private val service: DetailService,
    private val serviceCloud: DetailCloudService,
) {

    /**
     * When overrideUrlPath is false, overrideUrls is ignored and DetailService is called with only
     * the type path and id.
     */
    suspend fun getDetail(
        type: DetailUrlsType,
        id: Long,
        overrideUrls: Map<String, String> = emptyMap(),
        overrideUrlPath: Boolean = false
    ): HypeResponse<MovementDetailBean> = withContext(Dispatchers.IO) {
        if (overrideUrlPath) {
            // Any failure of the cloud call is mapped to a generic error response
            var result: HypeResponse<MovementDetailBean>? = null
            // runCatching turns anything thrown by the cloud call into the failure branch. A reply
            // that arrives with an error status still goes through onSuccess and is split there.
            runCatching {
                serviceCloud.getDetail(
                    type.path,
                    id,
                    overrideUrls
                )
            }.onSuccess { response ->
                result = if (response.isSuccessful()) {
                    HypeResponse(data = response.body(), error = null)
                } else {
                    // toNewErrorWrapper is read with a safe call, so if no wrapper is produced the
                    // Exception is built with a null message.
                    HypeResponse(
                        data = null,
                        error = Exception(
                            response.toNewErrorWrapper?.errorMessage
                        )
                    )
                }
            }.onFailure {
                result = HypeResponse(data = null, error = RuntimeException())
            }
            // Exactly one of onSuccess or onFailure runs, and both assign result, so it is
            // non-null here.
            return@withContext result!!
        } else {
            return@withContext service.getDetail(type.path, id)
        }
    }

    suspend fun getDetailEvrovex(
        type: DetailUrlsType,
        bodyRequest: EvrovexMovementDetailSend
    ): HypeResponse<MovementDetailBean> =
        withContext(Dispatchers.IO) { service.getDetailEvrovex(type.path, bodyRequest) }

    suspend fun getDetailFromUrl(url: String): HypeResponse<MovementDetailBean> =
        withContext(Dispatchers.IO) {
            // Both branches keep only the part after the first "rest/", so "api/rest/movements/5"
            // becomes "movements/5". If "rest/" is absent, substringAfter returns the whole url
            // unchanged. Business builds prefix the default customer base URL and call the
            // full-URL endpoint, while other builds pass the relative path.
            val response = if (isBiz()) {
                service.getDetailFromEntireUrl(
                    UrlEnvironment.defaultCustomerUrl() + url.substringAfter(
                        "rest/"
                    )
                )
            } else {
                service.getDetail(url.substringAfter("rest/"))
            }
            // Same success and error split as the cloud branch of getDetail, but exceptions from
            // the call are not caught here and reach the caller.
            if (response.isSuccessful()) {
                return@withContext HypeResponse(data = response.body(), error = null)
            } else {
                return@withContext HypeResponse(
                    data = null,
                    error = Exception(
                        response.toNewErrorWrapper?.errorMessage
                    )
                )
            }
        }

    suspend fun getDetailFuture(bodySchedule: JsonElement?): HypeResponse<MovementDetailBean> = withContext(Dispatchers.IO) {
        // bodySchedule may be null and is forwarded unchanged as the request params.
        val response = serviceCloud.getDetailFuture(params = bodySchedule)
        if (response.isSuccessful()) {
            return@withContext HypeResponse(data = response.body(), error = null)
        } else {
            return@withContext HypeResponse(
                data = null,
                error = Exception(
                    response.toNewErrorWrapper?.errorMessage
                )
            )
        }
    }

    /**
     * Unlike the others, this returns the ordinary-transfer detail type rather than a
     * MovementDetailBean.
     */
    suspend fun getDetailOrdinary(id: String): HypeResponse<BumblebeeOrdinarioDetailToPeriodico> = withContext(Dispatchers.IO) { service.getDetailOrdinary(id) }

    suspend fun getDetailPIS(bodySchedule: JsonElement?): HypeResponse<MovementDetailBean> = withContext(Dispatchers.IO) {
        // Same handling as getDetailFuture, but against the cloud service's PIS endpoint.
        val response = serviceCloud.getDetailPIS(params = bodySchedule)
        if (response.isSuccessful()) {
            return@withContext HypeResponse(data = response.body(), error = null)
        } else {
            return@withContext HypeResponse(
                data = null,
                error = Exception(
                    response.toNewErrorWrapper?.errorMessage
                )
            )
        }
    }

    suspend fun getDetailPezza(id: String): HypeResponse<MovementDetailBean> =
        withContext(Dispatchers.IO) { service.getDetailPezza(id) }

    /**
     * The result type is HypeResponse<out Any>, so callers get no typed body and can only check
     * success or error.
     */
    suspend fun deleteNext(id: String): HypeResponse<out Any> =
        withContext(Dispatchers.IO) { service.deleteNext(id) }

    suspend fun delete(id: String): HypeResponse<MovementDetailBean> =
        withContext(Dispatchers.IO) { service.delete(id) }

    suspend fun getOwnerData(id: String): HypeResponse<DatiProprietarioDettaglio> = withContext(Dispatchers.IO) { service.getOwnerData(id) }

    suspend fun getRenewalId(id: String): HypeResponse<SaveIdBean> = withContext(Dispatchers.IO) { service.getRenewalId(id) }

    suspend fun revoca(id: String): HypeResponse<MovementDetailBean> = withContext(Dispatchers.IO) { service.revoca(id) }

    suspend fun riActivate(id: String): HypeResponse<MovementDetailBean> = withContext(Dispatchers.IO) { service.riActivate(id) }

    suspend fun setPause(id: String): HypeResponse<MovementDetailBean> = withContext(Dispatchers.IO) { service.setPause(id) }


    /**
     * The type path and id pick the movement. Only category.id is sent, wrapped in a
     * PatchDetailBundle, and the rest of the Category object is dropped.
     */
    suspend fun updateCategory(
        type: DetailUrlsType,
        id: Long,
        category: Category
    ): HypeResponse<MovementDetailBean> =
        withContext(Dispatchers.IO) { service.updateCategory(type.path, id, PatchDetailBundle(category.id)) }

    suspend fun getProvider(id: String): HypeResponse<InfoContent> = withContext(Dispatchers.IO) { service.getProvider(id) }
}
