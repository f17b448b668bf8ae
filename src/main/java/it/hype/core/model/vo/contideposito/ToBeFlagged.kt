/*
 * Mirrors ToBeAcceptedDoc's three nullable fields yet stays a separate Parcelable type, so neither
 * substitutes for the other.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ToBeFlagged(
    @SerializedName("linkText") val linkText: String?,
    @SerializedName("pdfUrl") val pdfUrl: String?,
    @SerializedName("title") val title: String?
) : Parcelable
