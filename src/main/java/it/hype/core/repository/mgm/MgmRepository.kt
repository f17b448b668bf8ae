/*
 * Exposes the rewards dashboard, the invited list and the rewards list as suspend calls, each
 * wrapping one MgmService request in a switch to Dispatchers.IO so callers on the main thread do
 * not block. Koin resolves the service lazily, on first use. Only the rewards-list URL is changed
 * before the request, by getEnvironmentPath.
 */
package it.hype.core.repository.mgm

import it.hype.core.api.mgm.MgmService
import it.hype.core.generics.environment.Environment
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.InvitedNew
import it.hype.core.model.vo.mgm.DashboardRewards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MgmRepository : KoinComponent {

    private val service: MgmService by inject()

    /**
     * Outside production, replaces every occurrence of the production base URL with the current
     * environment's URL. A URL that lacks the production base is returned as is.
     */
    private fun getEnvironmentPath(path: String): String {
        return if (!UrlEnvironment.isProduction()) {
            return path.replace(Environment.PRO.url, UrlEnvironment.environment.url)
        } else {
            path
        }
    }

    suspend fun getDashboard(): HypeResponse<DashboardRewards> = withContext(Dispatchers.IO) { service.getRewardDashboard() }

    suspend fun getInvitedList(): HypeResponse<InvitedNew> = withContext(Dispatchers.IO) { service.getInvitedList()}

    suspend fun getRewardsList(url: String): HypeResponse<InfoContent> = withContext(Dispatchers.IO) {
        service.getRewardsList(getEnvironmentPath(url))
    }
}
