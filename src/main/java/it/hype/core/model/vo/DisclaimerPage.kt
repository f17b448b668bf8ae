/*
 * Describes a disclaimer screen with its texts, images, footer and up to two actions; Gson reads
 * it from JSON, and it can be passed between Android components as a Parcelable.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

/**
 * Every property defaults to null; qarExpired is read from the key expiredQar, while skipMax and
 * idContentCrm, which have no annotation, go by their own names.
 */
@Parcelize
data class DisclaimerPage(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("footer")
    val footer: FooterDisclaimer? = null,
    @SerializedName("footerImage")
    val footerImage: String?= null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("action")
    val action: Action? = null,
    @SerializedName("secondaryAction")
    var secondaryAction: Action? = null,
    @SerializedName("expiredQar")
    var qarExpired: Boolean? = null,
    var skipMax: Int? = null,
    var idContentCrm: String? = null
): Parcelable {
}
