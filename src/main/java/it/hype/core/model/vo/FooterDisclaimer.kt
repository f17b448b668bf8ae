/*
 * Holds one footer disclaimer parsed from JSON by Gson: text, link, type and value, each nullable.
 */
package it.hype.core.model.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FooterDisclaimer(
    @SerializedName("content")
    val content: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: String?
    ) : Parcelable
