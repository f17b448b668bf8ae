/*
 * Fetches insurance disclaimer pages and plan details through an injected service. Each call is
 * moved onto the IO dispatcher, so suspending callers on the main thread are not blocked while the
 * request runs.
 */
package it.hype.core.repository.insurance.premium

import it.hype.core.api.insurance.premium.InsurancePremiumService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.insurance.InsurancePlanType
import it.hype.core.model.vo.insurance.premium.PlanInsuranceBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InsurancePremiumRepository : KoinComponent {
    /**
     * Koin's inject() resolves lazily, so a missing service definition only fails on the first
     * call, not when the repository is built.
     */
    private val service: InsurancePremiumService by inject()

    suspend fun getDisclaimerData(code: String): HypeResponse<DisclaimerPage> {
        return withContext(Dispatchers.IO) {
            service.getDisclaimerData(code)
        }
    }

    suspend fun getInsuranceDetail(type: InsurancePlanType): HypeResponse<PlanInsuranceBean> {
        return withContext(Dispatchers.IO) {
            // The plan type reaches the service as its toString() text.
            service.getInsuranceInfo(type.toString())
        }
    }
}
