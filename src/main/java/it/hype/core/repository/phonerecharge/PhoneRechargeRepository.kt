/*
 * Moves phone recharge lookups off the calling thread. Each suspend method switches to
 * Dispatchers.IO, makes one call and returns its result as it is, so callers can use them from the
 * main thread. No state is kept between calls.
 */
package it.hype.core.repository.phonerecharge

import it.hype.core.api.phonerecharge.PhoneRechargeService
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.rechargephone.CutsOperator
import it.hype.core.model.vo.rechargephone.RechargePhoneBundle
import it.hype.core.model.vo.rechargephone.ResultRecharge
import it.hype.core.repository.UrlsStaticRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhoneRechargeRepository(
    private val urlsStaticRepository: UrlsStaticRepository,
    private val service: PhoneRechargeService
) {

    suspend fun getAssistanceUrl(): Map<String, String> = withContext(Dispatchers.IO) {
        // A null URL map from the static repository becomes an empty map, so callers never receive
        // null.
        urlsStaticRepository.getPublicUrls().orEmpty()
    }

    suspend fun getRechargeBean(): NetworkResult<List<CutsOperator>> = withContext(Dispatchers.IO) {
        service.getOperators()
    }

    suspend fun rechargePhone(bundle: RechargePhoneBundle): NetworkResult<ResultRecharge> = withContext(Dispatchers.IO) {
        service.rechargePhone(bundle)
    }
}
