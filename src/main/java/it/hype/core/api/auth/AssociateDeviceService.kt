/*
 * Retrofit contract for OTP-based device association: otpAssociation requests an OTP of the given
 * type, and sendOtpAssociation submits a request id, an OTP and the device data.
 */
package it.hype.core.api.auth

import it.hype.core.model.vo.device.AssociateRequest
import it.hype.core.model.vo.device.SaveDeviceRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AssociateDeviceService {
    /**
     * Both identifiers travel in the URL path, not in the body.
     */
    @PUT("profile/device/v1/save/device/{requestid}/{otp}")
    suspend fun sendOtpAssociation(
        @Path("requestid") requestid: String,
        @Path("otp") otp: String,
        @Body body: SaveDeviceRequestBody
    ): Response<Any>

    @GET("profile/device/v1/sendOtp/{type}")
    suspend fun otpAssociation(
        @Path("type") type: String
    ): Response<AssociateRequest>
}
