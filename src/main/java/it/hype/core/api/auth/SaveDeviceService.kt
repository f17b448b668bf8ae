/*
 * Retrofit contract that reads the user's associated devices and saves a device with a PUT whose
 * response payload is untyped and nullable.
 */
package it.hype.core.api.auth

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.device.AssociatedDevice
import it.hype.core.model.vo.device.SaveDeviceRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface SaveDeviceService {
    @GET("u/associatedDevice")
    suspend fun getAssociatedDevices(): HypeResponse<AssociatedDevice>

    @PUT("u/save/device")
    suspend fun saveDevice(@Body body: SaveDeviceRequestBody): HypeResponse<Any?>
}
