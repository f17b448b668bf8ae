/*
 * Fetches advantage data for the current user through the injected service on the IO dispatcher.
 * The profile and card calls first turn AuthHelper.userLevel into a request header with
 * parseString. When that gives no header, the call is skipped and null is returned in place of a
 * Response.
 */
package it.hype.core.repository.advantage

import it.hype.core.api.advantage.AdvantageService
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.requestheader.advantage.CardAdvantageHeader
import it.hype.core.model.network.requestheader.advantage.ProfileAdvantageHeader
import it.hype.core.model.vo.advantage.DataCardAdvantage
import it.hype.core.model.vo.advantage.DataLimits
import it.hype.core.model.vo.advantage.LoungeKeyData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class AdvantageRepository(private val service: AdvantageService) {

    suspend fun getProfileAdvantages(): Response<DataLimits>? =
        withContext(Dispatchers.IO) {
            val header = ProfileAdvantageHeader.parseString(AuthHelper.userLevel).header ?: return@withContext null
            service.getProfileAdvantage(header)
        }

    suspend fun getCardAdvantages(): Response<DataCardAdvantage>? =
        withContext(Dispatchers.IO) {
            val header = CardAdvantageHeader.parseString(AuthHelper.userLevel).header ?: return@withContext null
            service.getCardAdvantage(header)
        }

    /**
     * This call needs no user-level header, so unlike the other two it never returns null itself.
     */
    suspend fun getLoungeKey(): Response<LoungeKeyData> =
        withContext(Dispatchers.IO) {
            service.getLoungeKey()
        }
}
