/*
 * Carries three optional URLs that Gson maps from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package it.hype.core.model.vo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes these fields to a Parcel and reads them back.
 */
@Parcelize
data class PostData(
    @SerializedName("authUrl")
    val authUrl: String? = null,
    @SerializedName("landingUrl")
    val landingUrl: String? = null,
    @SerializedName("returnUrl")
    val returnUrl: String? = null
): Parcelable
