/*
 * Pairs a nullable title and value, read by Gson from matching keys.
 */
package it.hype.app.model.firebase.storage

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?
)
