/*
 * Holds an optional title and description, read by Gson and passable as a Parcelable.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadHeader(
    @SerializedName("description") val description: String?,
    @SerializedName("title") val title: String?
) : Parcelable
