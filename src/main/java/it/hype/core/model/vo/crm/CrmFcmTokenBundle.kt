/*
 * Pairs two non-null token strings, which Gson serializes under fcmToken and firebase_token.
 */
package it.hype.core.model.vo.crm

import com.google.gson.annotations.SerializedName

data class CrmFcmTokenBundle(
    @SerializedName("fcmToken")
    val fcmToken: String,
    @SerializedName("firebase_token")
    val firebaseToken: String,
)
