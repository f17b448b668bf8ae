/*
 * Gson model of one remotely configured tiny card. It holds the displayed text, an analytics event
 * with its point of engagement, link fields forwarded on click, and its Style. Every field is
 * nullable, and idCms alone declares a default.
 */
package it.hype.app.mvp.model.remoteconfig

import com.google.gson.annotations.SerializedName

data class TinyCard(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("poe")
    val poe: String?,
    @SerializedName("event")
    val event: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("landingUrl")
    val landingUrl: String?,
    @SerializedName("returnUrl")
    val returnUrl: String?,
    @SerializedName("style")
    val style: Style?,
    @SerializedName("url_type")
    val urlType: String?,
    @SerializedName("idCms")
    val idCms: String? = null
)
