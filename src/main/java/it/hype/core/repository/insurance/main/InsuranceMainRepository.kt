/*
 * Fetches insurance data through an injected InsuranceMainService and converts the responses into
 * view objects. When a call fails or returns no data, the result is an empty list or map.
 * getInsurance runs the type and subscription loads concurrently on the IO dispatcher, then splits
 * subscriptions into active and expired groups. getInsuranceBuy returns the service response
 * without changes.
 */
package it.hype.core.repository.insurance.main

import it.hype.core.api.insurance.main.InsuranceMainService
import it.hype.core.generics.DateFormatParser
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.insurance.InsuranceBundle
import it.hype.core.model.vo.insurance.InsuranceButtonInfo
import it.hype.core.model.vo.insurance.InsuranceSubType
import it.hype.core.model.vo.insurance.InsuranceType
import it.hype.core.model.vo.insurance.SubscribedInsurance
import it.hype.core.model.vo.insurance.auto.AutoDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class InsuranceMainRepository : KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so the service definition must be registered
     * before any method is called.
     */
    private val service by inject<InsuranceMainService>()

    suspend fun getInsuranceType(): List<InsuranceButtonInfo> {
        with(service.getInsuranceType()) {
            // Maps data only when it is non-null and the response reports success; otherwise
            // control falls through to log the exception and return an empty list.
            data?.takeIf { isSuccess() }?.let {
                // Only a name exactly equal to "vehicle" maps to VEHICLE; every other name,
                // including case variants, becomes OTHERS.
                return it.map { bean ->
                    InsuranceButtonInfo(if (bean.name == "vehicle") InsuranceType.VEHICLE else InsuranceType.OTHERS, bean.externalLink)
                }
            }
            Timber.d(exception)
        }
        return emptyList()

    }

    suspend fun loadActiveInsurances(): List<SubscribedInsurance> {
        with(service.loadActiveInsurances()) {
            data?.takeIf { isSuccess() }?.let {
                // A null vehicleInsuranceId becomes an empty string, and remainingMonths is the
                // month difference computed from expiresAt.
                return it.map { bean ->
                    SubscribedInsurance(
                        bean.id,
                        bean.name,
                        bean.description,
                        InsuranceSubType.convert(bean.so),
                        bean.expired,
                        DateFormatParser.getMonthDifference(bean.expiresAt),
                        bean.vehicleInsuranceId ?: ""
                    )
                }
            }
            Timber.d(exception)
        }
        return emptyList()

    }

    suspend fun getInitialDescAuto(): Map<String, String> =
        withContext(Dispatchers.IO) {
            // Unlike the two loaders above, a failed response here is not logged before the empty
            // map is returned.
            with(service.getInitialDescAuto()) {
                data?.takeIf { isSuccess() }?.let {
                    return@withContext it.associate { bean ->
                        Pair(bean.key, bean.value)
                    }
                }
            }
            return@withContext emptyMap()
        }

    suspend fun getInsurance(): InsuranceBundle = withContext(Dispatchers.IO) {
        val types = async(Dispatchers.IO) { getInsuranceType() }
        val subscribedList = async(Dispatchers.IO) { loadActiveInsurances() }
        // Both loads are already running; types is awaited later while the bundle is built.
        // Actives are sorted by ascending remainingMonths, so one with 2 months left comes before
        // one with 7.
        val subscribed = subscribedList.await()
        return@withContext InsuranceBundle(
            actives = subscribed.filter { !it.expired }.sortedBy { it.remainingMonths },
            expiredList = subscribed.filter { it.expired },
            types = types.await()
        )
    }

    /**
     * The response is not checked for success, so the caller must inspect it.
     */
    suspend fun getInsuranceBuy(id: String): HypeResponse<AutoDetailBean> = withContext(Dispatchers.IO) {
        service.getInsuranceBuy(id)
    }

}
