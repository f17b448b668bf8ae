/*
 * Declares the contract for CRM content. Suspend methods check whether a newer CRM version exists,
 * download it and build the content lists. Plain getters return cards, banners, badges and
 * disclaimers, either for the dashboard or for a given CrmItemLocation. Disclaimer, bottom-sheet
 * and generic-disclaimer methods pair a query with a setter for shown state, and two suspend calls
 * read or record a disclaimer's skip count.
 */
package it.hype.core.repository.crm

import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.CrmGenericBean
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.crm.CrmItemLocation

interface CrmManager {
    suspend fun downloadNewCrmVersion(): Boolean
    suspend fun isCrmToUpdate(): Boolean
    suspend fun createCrmContentsList(): Boolean
    fun getCrmDashboardCardsList(): List<CrmGenericBean>
    fun getCrmDashboardBannersList(): List<CrmGenericBean>
    fun getCrmBonificoOrdinarioGenericBanner(): CrmGenericBean?
    fun getCrmPromoBanners(): List<CrmGenericBean>?
    fun getCrmPromoBadges(): List<CrmGenericBean>?
    fun getCrmDashboardTinyCardsList(location: CrmItemLocation): List<CrmGenericBean>?
    fun getCrmBannersList(location: CrmItemLocation): List<CrmGenericBean>?
    fun getCrmGenericBanner(location: CrmItemLocation): CrmGenericBean?

    // Disclaimer section
    fun getCrmDashboardDisclaimers(): List<CrmGenericBean>?
    fun getCrmGenericDisclaimer(event: CrmGenericDisclaimerEvent): DisclaimerPage?

    fun hasDashboardDisclaimers(): Boolean
    fun setDisclaimerToShow()
    fun getCrmDashboardBottomSheet(): CrmGenericBean?
    fun isDashboardBottomsSheetShownInThisSession(): Boolean
    /**
     * The default of true means a call with no argument marks the bottom sheet as shown.
     */
    fun setDashboardBottomSheetShown(value: Boolean = true)
    fun hasDashboardBottomsheets(): Boolean
    /**
     * The Int? return type lets the result be absent rather than a count.
     */
    suspend fun getCrmDisclaimerSkipAvailable(disclaimerId: String): Int?
    suspend fun upsertCrmDisclaimer(disclaimerId: String): Boolean

    // Disclaimer shown section
    fun isGenericDisclaimerShown(event: CrmGenericDisclaimerEvent): Boolean
    /**
     * The default of true means a call with no argument marks the event's disclaimer as shown.
     */
    fun setGenericDisclaimerShown(event: CrmGenericDisclaimerEvent, shown: Boolean = true)
}
