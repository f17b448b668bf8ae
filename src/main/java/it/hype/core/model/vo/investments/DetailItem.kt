/*
 * One detail entry with icon, texts and a link, parsed from JSON by Gson.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into Intents and Bundles.
 */
@Parcelize
data class DetailItem (
    @SerializedName("icon") val icon: String?,
    @SerializedName("info") val info: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("textLink") val textLink: String?,
    @SerializedName("title") val title: String?

):Parcelable
