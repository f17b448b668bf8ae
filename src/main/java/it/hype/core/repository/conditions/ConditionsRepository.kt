/*
 * Looks up the card emission price for a service type and account profile on Dispatchers.IO,
 * throwing when the response is unsuccessful.
 */
package it.hype.core.repository.conditions

import it.hype.core.api.wolf.ConditionsService
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import it.hype.core.model.vo.nuovostartcard.CardNuovoStartShippingPrice
import it.hype.core.model.vo.servicedetails.ServiceType
import it.hype.core.oldcore.EnumAccountType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConditionsRepository(private val conditionsService: ConditionsService) {

    suspend fun getEmissionCardPrice(
        servicesType: ServiceType,
        accountType: EnumAccountType
    ): CardNuovoStartShippingPrice? {
        return withContext(Dispatchers.IO) {
            val response = conditionsService.getEmissionCardPrice(
                serviceType = servicesType.value,
                profile = accountType.prettyType
            )
            // The thrown message comes through a safe call, so it can be null; callers must catch
            // this.
            if (!response.isSuccessful) throw Throwable(response.toNewErrorWrapper?.errorMessage)
            // A successful response may still carry a null body, hence the nullable return.
            return@withContext response.body()
        }
    }
}
