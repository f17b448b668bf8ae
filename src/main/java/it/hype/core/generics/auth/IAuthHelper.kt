/*
 * Declares the contract for login and session storage: saving and reading the push, auth, bio and
 * session tokens, device and user data, and the fast-access and biometric flags, plus suspend
 * login operations. Strong login is split into a username and password step and an OTP step, each
 * returning a nullable Resource; fast login takes a password, and bioToken exchanges a biometric
 * token for a LoginSecondStepResult.
 */
package it.hype.core.generics.auth

import it.hype.core.model.network.Resource
import it.hype.core.model.vo.auth.LoginSecondStepResult

interface IAuthHelper {

    fun disassociateDevice()

    fun checkLogin()

    fun savePushToken(pushToken: String)

    fun getPushToken(): String?

    fun getDeviceId(): String

    fun saveFastState(state: Boolean)

    fun isFastAccessEnabled(): Boolean

    fun saveAuthToken(token: String?)

    fun getAuthToken(): String?

    fun saveBioFlag(bioFlag: Boolean?)

    fun getBioFlag(): Boolean

    fun saveBioToken(token: String?)

    fun getBioToken(): String?

    fun isFirstAccess(): Boolean

    fun saveIbCode(ibCode: String?)

    fun getICode(): String?

    fun getIdMergeAlias(): String

    fun saveSessionId(sessionId: String?)

    fun getSessionId(): String?

    fun saveUserData(data: LoginSecondStepResult?)

    fun getUserData(): LoginSecondStepResult?

    fun sessionExpiredLogout()

    suspend fun clearUsrData()

    suspend fun firstStepStrongLogin(username: String, password: String): Resource<String>?

    suspend fun secondStepStrongLogin(otp: String): Resource<String>?

    suspend fun fastLogin(password: String): Resource<String>?

    suspend fun bioToken(bioToken: String): Resource<LoginSecondStepResult>?

}
