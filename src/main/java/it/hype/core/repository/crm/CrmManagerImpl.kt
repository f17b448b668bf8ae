package it.hype.core.repository.crm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.model.util.isNotNullNorEmpty
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.CrmElementType
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.crm.CrmItemLocation
import timber.log.Timber
import kotlin.comparisons.compareBy
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

/**
 * Keeps the parsed content, fetched version, api key and shown flags in memory only. Getters read
 * crmContentList alone, so they return empty or null until createCrmContentsList succeeds.
 */
internal class CrmManagerImpl(
    private val gson: Gson,
    private val crmRepository: CrmRepository
) : CrmManager {

    private var crmVersionNumber: String? = null

    private var dashboardBottomSheetShownInThisSession = false

    private val crmGenericDisclaimersShownMap = mutableMapOf(
        CrmGenericDisclaimerEvent.DASHBOARD_EVENT to false,
        CrmGenericDisclaimerEvent.MENU_EVENT to false,
        CrmGenericDisclaimerEvent.PAYMENTS_EVENT to false,
        CrmGenericDisclaimerEvent.RADAR_EVENT to false,
        CrmGenericDisclaimerEvent.BITCOIN_EVENT to false,
        CrmGenericDisclaimerEvent.SAVINGS_EVENT to false,
        CrmGenericDisclaimerEvent.CASHBACK_EVENT to false,
        CrmGenericDisclaimerEvent.RECHARGE_EVENT to false,
        CrmGenericDisclaimerEvent.CARD_EVENT to false,
        CrmGenericDisclaimerEvent.INVESTMENTS_DEPOSITS_EVENT to false,
        CrmGenericDisclaimerEvent.INVESTMENTS_TRADING_EVENTS to false,
        CrmGenericDisclaimerEvent.DEPOSIT_EVENT to false,
        CrmGenericDisclaimerEvent.CLUB_EVENT to false,
        CrmGenericDisclaimerEvent.MOBILE_RECHARGE_EVENT to false,
        CrmGenericDisclaimerEvent.LOANS_EVENT to false,
        CrmGenericDisclaimerEvent.INSURANCE_EVENT to false,
    )

    private var crmContentList: List<CrmGenericBean> = mutableListOf()

    private var dynaApiKey: String = ""

    // take local and new content/dyna version numbers - if their local/online version numbers are the same, return false
    private suspend fun isNewerVersion(
        versionNumber: String
    ): Boolean {
        val localVersion = crmRepository.getLocalCrmVersion()
        // This only checks string equality and does no ordering. Any different string, even an
        // older one, counts as newer, and so does a missing local version.
        return !(localVersion != null && versionNumber == localVersion)
    }

    override suspend fun createCrmContentsList() = try {
        val crmLocalContent = crmRepository.getLocalCrmContent()
        // A null string, an empty string and an empty JSON array all count as no content.
        if (crmLocalContent.isNullOrEmpty() || crmLocalContent == "[]") {
            false
        } else {
            crmContentList = gson.fromJson(crmLocalContent, object : TypeToken<ArrayList<CrmGenericBean>>() {}.type)
            true.also {
                Timber.d("CRM content parsing successful: $crmLocalContent")
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "CRM content parsing unsuccessful")
        // On a parse error the list is cleared, so getters return empty or null instead of old
        // entries.
        crmContentList = emptyList()
        false
    }

    // save online version locally
    override suspend fun downloadNewCrmVersion(): Boolean {
        // Uses the key set by isCrmToUpdate, so that must run first.
        val response = crmRepository.getCrmContent(dynaApiKey)

        // onFailure is inline, so this return leaves downloadNewCrmVersion itself. That is why the
        // later getOrThrow calls cannot throw.
        response.onFailure { exception ->
            Timber.e("CRM Manager - failed fetching content - ${exception.message}")
            return false
        }

        // if response body is not successful or is null, remote CRM not available!
        response.getOrThrow().body()?.let { body ->
            try {
                crmRepository.saveLocalCrmContent(body)
            } catch (e: Exception) {
                Timber.e("CRM Manager - error saving CRM locally")
                return false
            }
        } ?: run {
            Timber.e("CRM Manager - error fetching content - ${response.getOrThrow().code()}")
            return false
        }

        // The version is saved only after the content is saved. If saving the content fails, the
        // old version stays, and the next isCrmToUpdate still sees a difference. If no version was
        // fetched in this instance, this returns false even though the content was saved.
        return crmVersionNumber?.let {
            try {
                crmRepository.saveLocalCrmVersion(it)
                true
            } catch (e: Exception) {
                Timber.e("CRM Manager - error saving CRM locally")
                false
            }
        } ?: run {
            Timber.e("CRM Manager - error saving CRM locally")
            return false
        }
    }

    override fun getCrmBannersList(
        location: CrmItemLocation
    ): List<CrmGenericBean> = crmContentList
        .filter { it.type == CrmElementType.BANNER_GENERIC.value } // filtro per type BANNER_GENERIC
        .filter { it.location == location.value } // altro filtro per location

    /**
     * There is no type filter here. The first entry with this location wins, in list order.
     */
    override fun getCrmBonificoOrdinarioGenericBanner(): CrmGenericBean? = crmContentList.find {
        it.location == CrmItemLocation.BONIFICO_ORD_PHISHING_ALERT.value
    }

    override fun getCrmDashboardBannersList(): List<CrmGenericBean> = crmContentList
        .filter { it.type == CrmElementType.BANNER_DASHBOARD.value } // filtro per type BANNER_DASHBOARD
        .sortedWith(compareBy(nullsLast(naturalOrder())) { it.priority }) // ordino tutti i banner per priority

    override fun getCrmDashboardBottomSheet(): CrmGenericBean? =
        crmContentList
            .filter { it.type == CrmElementType.BOTTOM_SHEET.value } // filtro per type BOTTOM_SHEET
            .minByOrNull { it.priority ?: Int.MAX_VALUE } // prendo il giusto con priority minore

    override fun getCrmDashboardCardsList(): List<CrmGenericBean> =
        crmContentList.filter { it.type == CrmElementType.CARD.value } // filtro per type CARD

    override fun getCrmDashboardDisclaimers(): List<CrmGenericBean>? = crmContentList
        .filter { it.type == CrmElementType.FULL_SCREEN.value }// filtro per type FULL_SCREEN
        .filter { it.location == CrmGenericDisclaimerEvent.DASHBOARD_EVENT.value } // altro filtro per location
        .takeIf { it.isNotNullNorEmpty() } // return null if empty
        ?.sortedWith(compareBy(nullsLast(naturalOrder())) { it.priority }) // ordino tutti i disclaimer per priority

    override fun getCrmDashboardTinyCardsList(
        location: CrmItemLocation
    ): List<CrmGenericBean> = crmContentList
        .filter { it.type == CrmElementType.TINY_CARD.value } //filtro per type TINY_CARD
        .filter { it.location == location.value } // altro filtro per location

    override suspend fun getCrmDisclaimerSkipAvailable(
        disclaimer: String
    ): Int? = crmRepository.getDisclaimerSkipCounter(
        dynaApiKey, disclaimer
    ).getOrNull()?.body()?.skipCounter

    override fun getCrmGenericBanner(
        location: CrmItemLocation
    ): CrmGenericBean? = crmContentList
        .filter { it.type == CrmElementType.BANNER_GENERIC.value } // filtro per type BANNER_GENERIC
        .filter { it.location == location.value } // altro filtro per location
        .sortedWith(compareBy(nullsLast(naturalOrder())) { it.priority }) // ordino tutti i banner per priority
        .takeIf { it.isNotNullNorEmpty() }?.first()

    override fun getCrmGenericDisclaimer(
        location: CrmGenericDisclaimerEvent
    ): DisclaimerPage? = crmContentList
        .filter { it.type == CrmElementType.FULL_SCREEN.value } // filtro per type FULL_SCREEN
        .filter { it.location == location.value } // altro filtro per location
        .takeIf { it.isNotNullNorEmpty() } // return null if empty
        ?.sortedWith(compareBy(nullsLast(naturalOrder())) { it.priority }) // ordino tutti i disclaimer per priority
        ?.first()?.run { toDisclaimerPage() }

    override fun getCrmPromoBadges(): List<CrmGenericBean>? = crmContentList
        .filter { it.type == CrmElementType.BADGE_PROMO.value } // filtro per type BADGE_PROMO
        .takeIf { it.isNotNullNorEmpty() } // return null if empty

    override fun getCrmPromoBanners(): List<CrmGenericBean>? = crmContentList
        .filter { it.type == CrmElementType.BANNER_PROMO.value } // filtro per type BANNER_PROMO
        .takeIf { it.isNotNullNorEmpty() } // return null if empty

    override fun hasDashboardBottomsheets() = crmContentList.any { it.type == CrmElementType.BOTTOM_SHEET.value }

    override fun hasDashboardDisclaimers() = crmContentList.any {
        it.type == CrmElementType.FULL_SCREEN.value &&
                it.location == CrmGenericDisclaimerEvent.DASHBOARD_EVENT.value
    }

    // fetch the online version number and compare it with the local one - if they are the same, return true
    // only when local content is missing or empty; return false on fetch errors
    // the api key and the fetched version number are kept in memory
    override suspend fun isCrmToUpdate(): Boolean {
        // reset the disclaimer shown flags
        setDisclaimerToShow()

        // fetch the api key from the native library
        dynaApiKey = getApiKey(isProduction = UrlEnvironment.isProduction())

        val versionResponse = crmRepository.getCrmVersion(dynaApiKey)

        versionResponse.onFailure { exception ->
            Timber.e("CRM Manager - failed fetching version - ${exception.message}")
            return false
        }

        val versionNumberRetrieved = versionResponse.getOrThrow().body() ?: run {
            Timber.e("CRM Manager - error fetching version - ${versionResponse.getOrThrow().code()}")
            return false
        }

        // The version stays in memory until downloadNewCrmVersion persists it.
        crmVersionNumber = versionNumberRetrieved

        @Suppress("RedundantIf")
        return if (isNewerVersion(versionNumberRetrieved)) {
            true
        } else {
            // if local resources are null or empty, return true (update is needed)
            val crmLocalContent = crmRepository.getLocalCrmContent()

            // Uses the same empty rule as createCrmContentsList.
            if (crmLocalContent.isNullOrEmpty()) true else {
                crmRepository.getLocalCrmContent() == "[]"
            }
        }
    }

    override fun isDashboardBottomsSheetShownInThisSession() = dashboardBottomSheetShownInThisSession

    /**
     * A location missing from the map counts as not shown.
     */
    override fun isGenericDisclaimerShown(location: CrmGenericDisclaimerEvent) = crmGenericDisclaimersShownMap[location] ?: false

    override fun setDashboardBottomSheetShown(shown: Boolean) {
        dashboardBottomSheetShownInThisSession = shown
    }

    override fun setDisclaimerToShow() {
        // Only existing keys are overwritten, so the map's structure does not change while it is
        // being iterated.
        crmGenericDisclaimersShownMap.keys.forEach {
            crmGenericDisclaimersShownMap[it] = false
        }
    }

    override fun setGenericDisclaimerShown(location: CrmGenericDisclaimerEvent, shown: Boolean) {
        crmGenericDisclaimersShownMap[location] = shown
    }

    override suspend fun upsertCrmDisclaimer(disclaimer: String) = crmRepository.upsertDisclaimerSkipCounter(dynaApiKey, disclaimer).isSuccess

    companion object {
        /**
         * Loaded once before getApiKey can be used. A missing library throws UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("crm-lib")
        }

        @JvmStatic
        external fun getApiKey(isProduction: Boolean): String
    }
}
