/*
 * Fetches the associated-device data from SaveDeviceService, returning the service's HypeResponse
 * as is.
 */
package it.hype.core.repository.device

import it.hype.core.api.auth.SaveDeviceService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.device.AssociatedDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceRepository(private val services: SaveDeviceService) {

    suspend fun getAssociatedDevice(): HypeResponse<AssociatedDevice> {
        // Switching to Dispatchers.IO keeps a caller on the main thread from blocking on the
        // network call.
        return withContext(Dispatchers.IO) {
            services.getAssociatedDevices()
        }
    }
}
