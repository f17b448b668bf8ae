/*
 * Fetches the Mastercard token on the IO dispatcher and hands back the raw Retrofit Response, so
 * callers check status and body.
 */
package it.hype.core.repository.mastercard

import it.hype.core.api.mastercard.MastercardService
import it.hype.core.model.vo.mastercard.MastercardToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MastercardRepository(
    val service: MastercardService
) {

    suspend fun getMastercardToken(): Response<MastercardToken> = withContext(Dispatchers.IO) { service.getMastercardToken() }

}
