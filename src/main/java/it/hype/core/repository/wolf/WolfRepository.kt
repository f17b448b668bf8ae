/*
 * Gives callers one place to reach the Wolf CMS endpoints, the service-details endpoint and the
 * local Wolf preferences store. Network calls run on the IO dispatcher, while preference reads and
 * writes go straight to WolfDataSource. Service details are kept in memory after the first fetch,
 * so later reads skip the network until forced or cleared.
 */
package it.hype.core.repository.wolf

import it.hype.core.api.servicedetails.ServiceDetailsService
import it.hype.core.api.wolf.WolfCmsService
import it.hype.core.data_sources.wolf.WolfDataSource
import it.hype.core.model.vo.servicedetails.ServiceType
import it.hype.core.model.vo.wolf.WolfCardBottomSheetType
import it.hype.core.model.vo.wolf.WolfEntryPointDataResponse
import it.hype.core.model.vo.wolf.WolfRequestCardInfoDto
import it.hype.core.model.vo.wolf.WolfServiceDetails
import it.hype.core.model.vo.wolf.WolfServiceStatus
import it.hype.core.model.vo.wolf.WolfUpsellingAdvantages
import it.hype.core.model.vo.wolf.toWolfServiceDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

class WolfRepository(
    private val wolfCmsService: WolfCmsService,
    private val serviceDetailsService: ServiceDetailsService,
    private val wolfDataSource: WolfDataSource
) {

    /**
     * Holds the last result of getWolfServiceDetails, including the INACTIVE fallback.
     */
    private var wolfServiceDetails: WolfServiceDetails? = null

    private var wolfUpsellingAdvantages: WolfUpsellingAdvantages? = null

    /**
     * After this, the next getWolfServiceDetails call refetches even without forceUpdate.
     */
    fun clearCachedWolfServiceDetails() {
        wolfServiceDetails = null
    }

    /**
     * Only the stored preferences are cleared; the in-memory service details stay as they are.
     */
    fun clearWolfSharedPreferences() {
        wolfDataSource.clearWolfSharedPreferences()
    }

    suspend fun fetchWolfUpsellingAdvantages(
        id: String,
        forceUpdate: Boolean = false
    ): WolfUpsellingAdvantages? = withContext(Dispatchers.IO) {
        // The network path is taken when forced or when the field is null. A failed response, or a
        // successful one without a body, gives null instead of throwing.
        if (forceUpdate or (wolfUpsellingAdvantages == null)) {
            val response = wolfCmsService.getWolfUpsellingAdvantages(id)
            if (response.isSuccessful) response.body()?.data else null
        } else {
            wolfUpsellingAdvantages
        }
    }

    /**
     * The raw Response is returned, so callers must check isSuccessful themselves.
     */
    suspend fun getEntryPointData(): Response<WolfEntryPointDataResponse> = withContext(Dispatchers.IO) {
        wolfCmsService.getEntryPointData()
    }

    /**
     * These preference accessors are not moved to Dispatchers.IO here.
     */
    suspend fun getShowInactiveHint(): Boolean = wolfDataSource.getShowInactiveHint()

    suspend fun getShowSuspendedHint(): Boolean = wolfDataSource.getShowSuspendedHint()

    suspend fun getWolfCardBottomSheetSeen(type: WolfCardBottomSheetType): Boolean = wolfDataSource.getWolfCardBottomSheetSeen(type)

    suspend fun getWolfRequestPhysicalCardInfo(): Response<WolfRequestCardInfoDto> = withContext(Dispatchers.IO) {
        wolfCmsService.getWolfRequestPhysicalCardInfo()
    }

    suspend fun getWolfServiceDetails(forceUpdate: Boolean = false): WolfServiceDetails = withContext(Dispatchers.IO) {
        val cached = wolfServiceDetails
        // For example, the first call fetches and stores the result. A later call with forceUpdate
        // false returns that same object, and forceUpdate true fetches again and overwrites it.
        if (!forceUpdate && cached != null) {
            return@withContext cached
        }

        val response = serviceDetailsService.getServiceInfo(ServiceType.HYPE_WOLF.value)
        // Falls back to an inactive service when the call fails or has no usable body
        val details = (if (response.isSuccessful) response.body()?.toWolfServiceDetails() else null)
            ?: WolfServiceDetails(status = WolfServiceStatus.INACTIVE)
        // A failure is stored too, so later reads keep returning INACTIVE until forced or cleared.
        wolfServiceDetails = details
        details
    }

    suspend fun isWolfDarkModeActivated(): Boolean = wolfDataSource.isWolfDarkModeActivated()

    suspend fun isWolfWidgetFull(): Boolean = wolfDataSource.isWolfWidgetFull()

    suspend fun setShowInactiveHint(show: Boolean) {
        wolfDataSource.setShowInactiveHint(show)
    }

    suspend fun setShowSuspendedHint(show: Boolean) {
        wolfDataSource.setShowSuspendedHint(show)
    }

    suspend fun setWolfCardBottomSheetSeen(type: WolfCardBottomSheetType) {
        wolfDataSource.setWolfCardBottomSheetSeen(type)
    }

    /**
     * Takes no flag, so this only turns dark mode on.
     */
    suspend fun setWolfDarkModeActivated() {
        wolfDataSource.setWolfDarkModeActivated()
    }

    suspend fun setWolfWidgetFull(full: Boolean) {
        wolfDataSource.setWolfWidgetFull(full)
    }
}
