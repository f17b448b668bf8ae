/*
 * Runs the device-association network calls on the IO dispatcher as suspend functions. Saving a
 * device and submitting an association OTP both send a SaveDeviceRequestBody built from
 * AuthHelper's push token, while requesting an OTP sends only the channel type's name.
 */
package it.hype.core.repository.auth

import it.hype.core.api.auth.AssociateDeviceService
import it.hype.core.api.auth.SaveDeviceService
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.SwitchEmailSmsType
import it.hype.core.model.vo.device.AssociateRequest
import it.hype.core.model.vo.device.SaveDeviceRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SaveDeviceRepository(
    private val saveDeviceService: SaveDeviceService,
    private val associateDeviceService: AssociateDeviceService
) {

    suspend fun otpAssociation( type: SwitchEmailSmsType): Response<AssociateRequest> = withContext(Dispatchers.IO) {
        // Passes the enum constant's name, not the enum itself, as the channel identifier.
        associateDeviceService.otpAssociation(type.name)
    }

    suspend fun saveDevice(
        bioFlag: Boolean = false
    ): HypeResponse<*> = withContext(Dispatchers.IO) {
        val pushTok = AuthHelper.getPushToken()
        val body = SaveDeviceRequestBody(bioFlag, pushTok)
        saveDeviceService.saveDevice(body)
    }


    suspend fun sendOtpAssociation(
        otp: String, type:String
    ): Response<Any> = withContext(Dispatchers.IO) {
        val pushTok = AuthHelper.getPushToken()
        // The biometric flag comes from AuthHelper here, whereas saveDevice takes it from its
        // caller (false by default).
        val bioFlag = AuthHelper.getBioFlag()
        val body = SaveDeviceRequestBody(bioFlag, pushTok)
        associateDeviceService.sendOtpAssociation(otp, type, body )
    }


}
