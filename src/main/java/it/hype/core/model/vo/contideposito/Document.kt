/*
 * Holds one document entry that Gson reads from JSON and that can pass between Android components
 * as a Parcelable.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The subtitle property is filled from the JSON key releaseDate.
 */
@Parcelize
data class Document(
    @SerializedName("title") val title: String = "",
    @SerializedName("releaseDate") val subtitle: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("uri") val uri: String = ""
) : Parcelable
