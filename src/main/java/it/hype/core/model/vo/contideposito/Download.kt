/*
 * Pairs an optional header and body, read by Gson and parcelable.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Either part may be null.
 */
@Parcelize
data class Download(
    @SerializedName("header") val header: Header?,
    @SerializedName("body") val body: Body?,
) : Parcelable
