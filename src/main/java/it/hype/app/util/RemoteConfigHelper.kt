/*
 * Declares remote-configuration lookups by raw key or by RemoteConfigPage. They return typed
 * values or parsed objects such as cards, banners, bottom sheets, disclaimers and CRM beans. Most
 * getters are suspend functions with nullable results, so callers need a coroutine and must handle
 * a missing value. activate instead reports its outcome through a RemoteConfigInit callback.
 */
package it.hype.app.util

import it.hype.app.mvp.model.remoteconfig.RemoteConfigPage
import it.hype.app.mvp.model.remoteconfig.TinyCard
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.crm.BottomSheetAlertRemoteConfig
import it.hype.core.model.vo.crm.RemoteConfigBean
import it.hype.core.model.vo.dashboard.AlertBannerInfo

interface RemoteConfigHelper {

    suspend fun getRemoteDouble(page: RemoteConfigPage): Double?

    suspend fun getRemoteBool(key: String): Boolean?

    suspend fun getRemoteBool(page: RemoteConfigPage): Boolean?

    suspend fun getRemoteString(key: String): String?

    suspend fun getRemoteString(page: RemoteConfigPage): String?

    suspend fun getLittleCards(): List<TinyCard>?

    fun activate(listener: RemoteConfigInit)

    /**
     * Unlike most members here, this is not a suspend function.
     */
    fun getAllKeys(): Array<String>

    suspend fun loadShaKey()

    suspend fun getRemoteConfigBean(page: RemoteConfigPage): RemoteConfigBean?
    suspend fun getRemoteConfigBean(key: String): RemoteConfigBean?
    suspend fun getRemoteConfigAlertBanner(key: String): AlertBannerInfo?

    suspend fun getRemoteConfigBottomSheet(key: String): BottomSheetAlertRemoteConfig?

    suspend fun getRemoteConfigDisclaimer(key: String): DisclaimerPage?

    suspend fun getShouldShowRating(): Boolean?

    suspend fun getFutureMovementsDashboard(): Boolean?
}
