/*
 * Wraps one nullable Fitd read from the "fitd" key, made Parcelable by @Parcelize.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ToBeDownloaded(
    @SerializedName("fitd") val fitd: Fitd?
) : Parcelable
