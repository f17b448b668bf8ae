package it.hype.core.api.auth

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.responsebody.DebugLoginOtp
import retrofit2.http.GET

/**
 * Retrofit service for fetching OTP codes from the backend.
 */
interface OtpService {

    /**
     * Fetches the current OTP code from the backend.
     *
     * @return DebugLoginOtp response containing the OTP code.
     */
    @GET("public/sms/otp")
    suspend fun fetchOtp(): HypeResponse<DebugLoginOtp>
}
