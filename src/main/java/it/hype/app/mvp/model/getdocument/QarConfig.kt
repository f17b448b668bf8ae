/*
 * Carries the RACCOLTA_QA settings that Gson reads from upper-case JSON keys: a Boolean switch,
 * the auth method, the auth and return URLs, and the token names for mobile and web.
 */
package it.hype.app.mvp.model.getdocument

import com.google.gson.annotations.SerializedName

data class QarConfig(
    @SerializedName("RACCOLTA_QA") val raccolta: Boolean,
    @SerializedName("RACCOLTA_QA_AUTH_METHOD") val authMethod: String,
    @SerializedName("RACCOLTA_QA_AUTH_MOB_TOKEN_NAME") val authMobileTokenName: String,
    @SerializedName("RACCOLTA_QA_AUTH_URL") val authUrl: String,
    @SerializedName("RACCOLTA_QA_RETURN_URL") val returnUrl: String,
    @SerializedName("RACCOLTA_QA_AUTH_WEB_TOKEN_NAME") val authWebTokenName: String
)
