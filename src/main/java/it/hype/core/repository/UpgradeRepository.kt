/*
 * Builds the dashboard upgrade bundle on the IO dispatcher by combining whether the UPGRADE
 * service is enabled with the stored account type and the upgrade URL.
 */
package it.hype.core.repository

import it.hype.core.model.vo.EnumAvailableServices
import it.hype.core.model.vo.dashboard.UpgradeBundle
import it.hype.core.oldcore.LoginSharedPrefs
import it.hype.core.oldcore.multihypeservices.upgradeUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import kotlin.LazyThreadSafetyMode

class UpgradeRepository : KoinComponent {

    /**
     * Resolved from Koin on first access, without locking.
     */
    private val avsRepo by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<AvailableServiceRepository>()
    }

    suspend fun getUpgradeBundleSuspendable(): UpgradeBundle = withContext(Dispatchers.IO) {
        // is the upgrade service enabled?
        val isEnabled = avsRepo.checkServices(EnumAvailableServices.UPGRADE)
        UpgradeBundle(isEnabled, LoginSharedPrefs.getAccountType(), upgradeUrl)
    }

}
