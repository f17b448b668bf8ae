/*
 * Gson model of a status recap: title and description are non-null in Kotlin, icon and type are
 * nullable.
 */
package it.hype.app.mvp.model.membergetmember

import com.google.gson.annotations.SerializedName

@Deprecated("Replaced by new Loyalty")
data class StatusRecap(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String?
)
