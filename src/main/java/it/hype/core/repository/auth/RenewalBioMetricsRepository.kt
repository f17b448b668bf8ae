/*
 * Activates biometric login for this device on the IO dispatcher, using Koin-injected services.
 * The bio token, fast state and bio flag are stored in AuthHelper only when the follow-up device
 * save also succeeds.
 */
package it.hype.core.repository.auth

import it.hype.core.api.auth.RenewalBioService
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.auth.RenewalBioBody
import it.hype.core.model.vo.auth.RenewalBioResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RenewalBioMetricsRepository : KoinComponent {

    private val service: RenewalBioService by inject()

    private val saveDeviceRepository: SaveDeviceRepository by inject()

    suspend fun renewalBioMetrics(metrics: String): HypeResponse<RenewalBioResponse> {
        return withContext(Dispatchers.IO) {
            val activeBioResponse = service.activeBioMetrics(RenewalBioBody(AuthHelper.deviceId, metrics))
            if (activeBioResponse.isSuccess()) {
                // Runs only after activation succeeded; a failed activation is returned unchanged.
                val saveDeviceResponse = saveDeviceRepository.saveDevice(true)
                if (saveDeviceResponse.isSuccess()) {
                    AuthHelper.saveBioToken(activeBioResponse.data?.bioToken)
                    AuthHelper.saveFastState(true)
                    AuthHelper.saveBioFlag(true)
                } else {
                    // A failed save is reported through the activation response with its data
                    // cleared and the save's exception attached, so no unsaved bio token reaches
                    // the caller.
                    return@withContext activeBioResponse.copy(
                        data = null,
                        exception = saveDeviceResponse.exception
                    )
                }
            }
            return@withContext activeBioResponse
        }
    }
}
