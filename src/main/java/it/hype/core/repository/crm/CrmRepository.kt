/*
 * Declares CRM data access. Remote calls return a Retrofit Response wrapped in Result, and methods
 * for the CRM version and content strings also read and save a local copy. The other calls fetch
 * CRM ids, track events, read or update disclaimer skip counters, and register FCM tokens before
 * or after login.
 */
package it.hype.core.repository.crm

import it.hype.core.model.vo.crm.CrmFcmTokenBundle
import it.hype.core.model.vo.crm.CrmIdBundle
import it.hype.core.model.vo.crm.CrmTrackingBundle
import it.hype.core.model.vo.crm.SkipCounter
import retrofit2.Response

interface CrmRepository {
    /**
     * Result can carry a failure, while the wrapped Response carries the HTTP status and the raw
     * string body.
     */
    suspend fun getCrmVersion(tag: String): Result<Response<String>>
    /**
     * The return type is nullable because a local version may be absent.
     */
    suspend fun getLocalCrmVersion(): String?
    suspend fun saveLocalCrmVersion(version: String)

    suspend fun getCrmContent(tag: String): Result<Response<String>>
    suspend fun getLocalCrmContent(): String?
    suspend fun saveLocalCrmContent(dashboardCrmContent: String)
    suspend fun getCrmId(accessToken: String): Result<Response<CrmIdBundle>>
    suspend fun getCrmIdPreLogin(deviceId: String): Result<Response<CrmIdBundle>>
    suspend fun track(trackingBundle: CrmTrackingBundle): Result<Response<Any>>
    /**
     * The skip counter is keyed by both the disclaimer id and the CRM id.
     */
    suspend fun getDisclaimerSkipCounter(disclaimerId: String, crmId: String): Result<Response<SkipCounter>>
    suspend fun upsertDisclaimerSkipCounter(disclaimerId: String, crmId: String): Result<Response<Any>>
    suspend fun updateToken(fcmBundle: CrmFcmTokenBundle): Result<Response<Any>>
    suspend fun registerDevicePreLogin(fcmPreLoginBundle: CrmFcmTokenBundle): Result<Response<Any>>

}
