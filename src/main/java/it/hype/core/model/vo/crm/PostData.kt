/*
 * Maps a JSON object with authUrl, landingUrl and returnUrl keys onto a parcelable value.
 */
package it.hype.core.model.vo.crm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * SerializedName fixes each JSON key, so renaming a property won't change parsing.
 */
@Parcelize
data class PostData(
    @SerializedName("authUrl") val authUrl: String? = null,
    @SerializedName("landingUrl") val landingUrl: String? = null,
    @SerializedName("returnUrl") val returnUrl: String? = null
) : Parcelable
