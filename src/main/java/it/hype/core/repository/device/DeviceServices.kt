/*
 * Retrofit interface with one suspending call that sends a GET for associated devices and returns
 * them in a HypeResponse.
 */
package it.hype.core.repository.device

import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.device.AssociatedDevice
import retrofit2.http.GET

interface DeviceServices {

    @GET("u/associatedDevice")
    suspend fun getAssociatedDevices() : HypeResponse<AssociatedDevice>

}
