/*
 * Retrofit endpoints for rewards: a content list, the invitations list and the rewards dashboard.
 */
package it.hype.core.api.mgm

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.InvitedNew
import it.hype.core.model.vo.mgm.DashboardRewards
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MgmService {

    /**
     * With encoded = true, path is inserted unescaped, so the caller supplies a whole relative
     * path, slashes included.
     */
    @Headers("template: newidentity")
    @GET("{path}")
    suspend fun getRewardsList(@Path(value = "path", encoded = true) path: String): HypeResponse<InfoContent>

    @GET("reward/dashboard/invitations/v2")
    suspend fun getInvitedList(): HypeResponse<InvitedNew>

    @Headers("template: newidentity")
    @GET("reward/dashboard")
    suspend fun getRewardDashboard(): HypeResponse<DashboardRewards>
}
