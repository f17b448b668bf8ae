/*
 * Loads the data for a menu screen and publishes it through LiveData and SingleLiveEvent fields
 * that the screen observes. getMenuItems runs one coroutine in viewModelScope. It sets loading,
 * then fetches the upgrade chip, the CRM tiny cards, the benefit rows and the entry-point state
 * one after another, posting each result as soon as it is ready, and finally clears loading. The
 * upgrade chip is also written to the SavedStateHandle. Benefit rows are built on the IO
 * dispatcher from two lookups that run concurrently.
 */
package it.hype.app.ui.menu.implementations

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.R
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.mvp.model.remoteconfig.TinyCard
import it.hype.app.util.crm.getTinyCardInfoFromCrm
import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.crm.CrmItemLocation
import it.hype.core.model.vo.crm.CrmPromoBannerLocation
import it.hype.core.model.vo.menu.FunctionalityRow
import it.hype.core.model.vo.menu.MenuFunctionalityType
import it.hype.core.model.vo.menu.RemoteChipUpgrade
import it.hype.core.model.vo.wolf.WolfEntryPointDataResponse
import it.hype.core.repository.AvailableServiceRepository
import it.hype.core.repository.crm.CrmManager
import it.hype.core.repository.menu.MenuRepository
import it.hype.core.repository.wolf.WolfRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MenuViewModel(
    private val state: SavedStateHandle
) : ViewModel(), KoinComponent {

    private val context: Context by inject()
    private val availableServiceRepository: AvailableServiceRepository by inject()
    private val menuRepository: MenuRepository by inject()
    private val wolfRepository: WolfRepository by inject()
    private val crmManager: CrmManager by inject()
    val loading = MutableLiveData<Boolean>()
    val liveUpgradeChip = SingleLiveEvent<RemoteChipUpgrade>()
    val liveBenefitItems = SingleLiveEvent<List<FunctionalityRow>>()
    val showHyperForYou = SingleLiveEvent<Boolean>()
    val liveHyperForYouItems = SingleLiveEvent<List<TinyCard>>()
    val liveWolfEntryPointState = SingleLiveEvent<WolfEntryPointState>()

    /**
     * Hidden covers both a disabled service and a missing response body, so observers only handle
     * two cases.
     */
    sealed class WolfEntryPointState {
        object Hidden : WolfEntryPointState()
        class Content(val data: WolfEntryPointDataResponse) : WolfEntryPointState()
    }

    /**
     * The service check and the promo-badge fetch start in parallel and are awaited while the list
     * is built. listOfNotNull drops the cashback row when the service is off, so the result holds
     * one or two rows, with the MGM row always first.
     */
    private suspend fun getBenefitItems(): List<FunctionalityRow> = withContext(Dispatchers.IO) {
        val cashbackEnabled = async {
            availableServiceRepository.checkServices(EnumAvailableServices.CASHBACK_HYPE)
        }
        // This deferred is awaited twice below, but a Deferred yields the same result on every
        // await, so the badges are fetched once. Each row takes the first badge with a matching
        // location, or null when the badges are null or none match.
        val promoBanners = async { crmManager.getCrmPromoBadges() }

        return@withContext listOfNotNull(
            FunctionalityRow(
                functionalityType = MenuFunctionalityType.MGM,
                icon = R.drawable.icon_invita_amici,
                backgroundColor = R.color.sky_light,
                textRow = context.getString(R.string.hype_club),
                bottomBanner = promoBanners.await()
                    ?.firstOrNull { it.location == CrmPromoBannerLocation.GO_TO_LOYALTY.name }
            ),
            if (cashbackEnabled.await()) {
                FunctionalityRow(
                    functionalityType = MenuFunctionalityType.CASHBACK,
                    icon = R.drawable.icon_offerte,
                    backgroundColor = R.color.mushroom,
                    textRow = context.getString(R.string.cashback),
                    bottomBanner = promoBanners.await()
                        ?.firstOrNull { it.location == CrmPromoBannerLocation.GOTO_BUYON.name }
                )
            } else null
        )
    }

    private suspend fun getUpgrade(): RemoteChipUpgrade? = withContext(Dispatchers.IO) {
        val request = menuRepository.getRemoteChipUpgrade()
        (request?.body()?.data).also {
            state[TOP_REMOTE] = it
        }
    }

    /**
     * Unlike the other loaders, this runs on the caller's dispatcher. It returns Content only when
     * the service is enabled, the response is successful and the body is non-null.
     */
    private suspend fun getWolfEntryPoint(): WolfEntryPointState {
        val isWolfAvailable = availableServiceRepository.checkServices(EnumAvailableServices.WOLF)
        if (!isWolfAvailable) return WolfEntryPointState.Hidden

        val response = wolfRepository.getEntryPointData()
        val wolfData = if (response.isSuccessful) response.body() else null

        return wolfData?.let {
            WolfEntryPointState.Content(it)
        } ?: WolfEntryPointState.Hidden
    }

    fun getMenuItems() {
        viewModelScope.launch {
            loading.postValue(true)

            liveUpgradeChip.postValue(getUpgrade())

            // When the CRM list is null, neither hyper-for-you field is posted. An empty list
            // posts false together with the empty list.
            crmManager.getCrmDashboardTinyCardsList(CrmItemLocation.MENU_EVENT)?.map { tinyCardBean ->
                getTinyCardInfoFromCrm(tinyCardBean)
            }?.also { crmTinyCards ->
                showHyperForYou.postValue(crmTinyCards.isNotEmpty())
                liveHyperForYouItems.postValue(crmTinyCards)
            }

            liveBenefitItems.postValue(getBenefitItems())

            // The value is assigned directly rather than posted, which requires the main thread.
            // viewModelScope's default dispatcher is the main one.
            liveWolfEntryPointState.value = getWolfEntryPoint()

            loading.postValue(false)
        }
    }
    companion object {
        /**
         * This is the key under which getUpgrade saves the upgrade chip in the SavedStateHandle.
         */
        private const val TOP_REMOTE = "TOP_REMOTE"
    }
}
