/*
 * Wraps the authentication and OTP services behind suspend calls that log any thrown error and
 * return null instead, so callers must treat null as a failed request. getDebugOtp fetches the OTP
 * payload on the IO dispatcher and reduces it through filterOtp to one Resource holding either
 * digits or an error message.
 */
package it.hype.core.repository.auth

import it.hype.core.api.auth.AuthService
import it.hype.core.api.auth.OtpService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.requestbody.authentication.BioParameter
import it.hype.core.model.network.requestbody.authentication.FastParameter
import it.hype.core.model.network.requestbody.authentication.FirstStepParameter
import it.hype.core.model.network.requestbody.authentication.SecondStepParameter
import it.hype.core.model.network.responsebody.DebugLoginOtp
import it.hype.core.model.network.wrapper.Resource
import it.hype.core.model.vo.auth.LoginFirstStepResult
import it.hype.core.model.vo.auth.LoginSecondStepResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class AuthRepository(
    private val authService: AuthService,
    private val otpService: OtpService
) {

    /**
     * Only the customer code is trimmed; the password is sent exactly as typed.
     */
    suspend fun firstStepSignIn(customerCode: String, password: String): HypeResponse<LoginFirstStepResult>? {
        val parameter = FirstStepParameter(customerCode.trim(), password)
        return try {
            authService.firstStepLogin(parameter)
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    suspend fun secondStepSignIn(customerCode: String, otp: String): HypeResponse<LoginSecondStepResult>? {
        // Here the OTP is trimmed but the customer code is not, the reverse of the first step.
        val parameter = SecondStepParameter(customerCode, otp.trim())
        return try {
            authService.secondStepLogin(parameter)
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    /**
     * Bio and fast logins return the same result type as the OTP second step.
     */
    suspend fun bioStepSignIn(customerCode: String, bioToken: String): HypeResponse<LoginSecondStepResult>? {
        val parameter = BioParameter(customerCode, bioToken)
        return try {
            authService.bioLogin(parameter)
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    suspend fun fastStepSignIn(customerCode: String, fastToken: String): HypeResponse<LoginSecondStepResult>? {
        val parameter = FastParameter(customerCode, fastToken)
        return try {
            authService.fastLogin(parameter)
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
    }

    // Takes the last OTP entry whose key ends with "_0" and keeps only its trailing digits
    private fun filterOtp(response: HypeResponse<DebugLoginOtp>): Resource<String> {
        if (response.isSuccess()) {
            val debugOtp = response.data
            debugOtp?.loginOTP?.let { loginOTP ->
                val mapFiltered = loginOTP.filter { map ->
                    map.key.endsWith("_0")
                }
                // Without this check, indexing at size - 1 below would be indexing at -1 and
                // throw.
                if (mapFiltered.isEmpty()) {
                    return Resource.error("OTP non valido")
                }
                // Picks the last "_0" key in the map's iteration order, e.g. keys a_0, b_1, c_0
                // leave a_0 and c_0, so c_0's value is used.
                val key = mapFiltered.keys.filter { it.endsWith("_0") }[mapFiltered.size - 1]
                // Turns e.g. "OTP 482913" into "482913"; a value with no trailing digits is left
                // unchanged, and a missing value gives a success holding null.
                return Resource.success(mapFiltered[key]?.replace(Regex("\\D*(\\d+)$"), "$1"))
            }
        }
        if (response.isFailure()) {
            // A server-supplied description is preferred over the fixed message.
            return Resource.error(response.responseDescr ?: "OTP non trovato")
        }
        return Resource.error("OTP non trovato")
    }

    fun getDebugOtp(): Flow<Resource<String>> = flow {
        val otpResponse = otpService.fetchOtp()
        emit(filterOtp(otpResponse))
    }.flowOn(Dispatchers.IO)
}
