/*
 * Loads remote chip upgrade content on the IO dispatcher, chosen by the user's level.
 */
package it.hype.core.repository.menu

import it.hype.core.api.menu.MenuService
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.requestheader.menu.RemoteChipUpgradeHeader
import it.hype.core.model.vo.menu.RemoteChipUpgradeDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MenuRepository(
    private val service: MenuService
) {

    suspend fun getRemoteChipUpgrade(): Response<RemoteChipUpgradeDto>? = withContext(Dispatchers.IO) {
        // If the lookup for AuthHelper.userLevel yields no entry or no url, no request is sent and
        // null is returned.
        RemoteChipUpgradeHeader.getUrlRemoteChipUpgrade(AuthHelper.userLevel)?.url?.let { service.fetchRemoteChipUpgrade(it) }
    }
}
