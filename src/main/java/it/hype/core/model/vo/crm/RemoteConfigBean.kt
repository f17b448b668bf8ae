/*
 * Holds one Gson-parsed configuration entry of text, styling, link and media fields, all nullable
 * and parcelable.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * With no defaults, Kotlin callers must pass all fourteen values. The snake_case keys map to
 * camelCase properties, and a null closable is distinct from false.
 */
@Parcelize
data class RemoteConfigBean(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("style") val style: String?,
    @SerializedName("closable") val closable: Boolean?,
    @SerializedName("poe") val poe: String?,
    @SerializedName("parameters") val parameters: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("landingUrl") val landingUrl: String?,
    @SerializedName("returnUrl") val returnUrl: String?,
    @SerializedName("event") val event: String?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("url_type") val urlType: String?
) : Parcelable
