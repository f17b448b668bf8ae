/*
 * Declares the CRM calls: an id lookup and device registration, each in an authenticated and a
 * public pre-login variant, event tracking, content and version downloads keyed by an api key, and
 * reads and upserts of a skip counter per content id. A path that begins with / resolves from the
 * host root and drops any path in the base URL.
 */
package it.hype.core.api.crm

import it.hype.core.model.vo.crm.ContentId
import it.hype.core.model.vo.crm.CrmFcmTokenBundle
import it.hype.core.model.vo.crm.CrmIdBundle
import it.hype.core.model.vo.crm.CrmTrackingBundle
import it.hype.core.model.vo.crm.SkipCounter
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CrmService {

    /**
     * The token is percent-encoded into the path; getCrmIdPreLogin differs only by the public
     * segment.
     */
    @GET("/crm/mixpanel/v1/crmid/{firebase_token}")
    suspend fun getCrmId(@Path("firebase_token") firebaseToken: String): Response<CrmIdBundle>

    @GET("/crm/mixpanel/public/v1/crmid/{firebase_token}")
    suspend fun getCrmIdPreLogin(@Path("firebase_token") firebaseToken: String): Response<CrmIdBundle>

    /**
     * Aggiorna il token di notifica
     */
    @POST("/crm/mixpanel/v1/registerdevice/android")
    suspend fun updateFcmToken(
        @Body tokenBundle: CrmFcmTokenBundle
    ): Response<Any>

    /**
     * Without a leading slash, this path is appended to the base URL's own path.
     */
    @POST("crm/mixpanel/public/v1/registerdevice/android")
    suspend fun registerDevicePreLogin(
        @Body tokenBundle: CrmFcmTokenBundle
    ): Response<Any>

    /**
     * Invia un tracciamento al crm
     */
    @POST("/crm/mixpanel/v1/enqueue")
    suspend fun track(
        @Body trackingBundle: CrmTrackingBundle
    ): Response<Any>

    /**
     * The response is typed as String rather than a model, and the key goes as the
     * dyna-content-key query parameter.
     */
    @GET("/dyna-content/v1/Content/contents")
    suspend fun getConsumerCrmContent(
        @Query("dyna-content-key") apiKey: String
    ): Response<String>

    @GET("/dyna-content/v1/Content/contentsBusiness")
    suspend fun getBusinessCrmContent(
        @Query("dyna-content-key") apiKey: String
    ): Response<String>

    @GET("/dyna-content/v1/ContentVersion/version")
    suspend fun getCrmVersion(
        @Query("dyna-content-key") apiKey: String
    ): Response<String>

    /**
     * Here the key is sent as a header, while upsertDisclaimerSkipCounter sends a key of the same
     * name as a query parameter.
     */
    @GET("/dyna-content-skip/v1/ContentSkip/getskipcounter")
    suspend fun getDisclaimerSkipCounter(
        @Header("dyna-content-skip-key") apiKey: String,
        @Query("ContentId") contentId: String
    ): Response<SkipCounter>

    @POST("/dyna-content-skip/v1/ContentSkip/upsert")
    suspend fun upsertDisclaimerSkipCounter(
        @Query("dyna-content-skip-key") apiKey: String,
        @Body bundle: ContentId
    ): Response<Any>

}
