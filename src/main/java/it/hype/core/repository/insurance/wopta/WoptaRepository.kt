/*
 * Requests an insurance id for an account type from the constructor-supplied service, switching to
 * the IO dispatcher for the call.
 */
package it.hype.core.repository.insurance.wopta

import it.hype.core.api.insurance.wopta.WoptaService
import it.hype.core.model.vo.insurance.wopta.WoptaSubscriptionResponse
import it.hype.core.oldcore.EnumAccountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WoptaRepository(
    private val service: WoptaService,
) {

    suspend fun getWoptaInsuranceId(type: EnumAccountType): WoptaSubscriptionResponse {
        return withContext(Dispatchers.IO) {
            // The account type is sent as its toString() text.
            service.getWoptaInsuranceId(
                type.toString()
            )
        }
    }

}
