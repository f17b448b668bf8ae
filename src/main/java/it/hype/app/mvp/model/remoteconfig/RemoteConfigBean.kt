/*
 * Gson-mapped remote configuration entry whose fields are all nullable, with the raw style string
 * wrapped as a RemoteConfigStyle on demand.
 */
package it.hype.app.mvp.model.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteConfigBean(
        @SerializedName("icon")
        val icon : String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("body")
        val body : String?,
        @SerializedName("style")
        val style: String?,
        @SerializedName("closable")
        val closable: Boolean?,
        @SerializedName("poe")
        val poe: String?,
        @SerializedName("parameters")
        val parameters: String?,
        @SerializedName("link")
        val link: String?,
        @SerializedName("event")
        val event: String?

){
    /**
     * Computed on each read rather than stored, constructing RemoteConfigStyle from the current
     * style, which may be null.
     */
    val enumStyle : RemoteConfigStyle
    get() {
        return RemoteConfigStyle(style)
    }
}
