/*
 * Gson-mapped, Parcelable holder of optional download and ack sections, so it can travel in
 * Android bundles.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Sections(
    @SerializedName("download") val download: Download?,
    @SerializedName("ack") val ack: Ack?
) : Parcelable
