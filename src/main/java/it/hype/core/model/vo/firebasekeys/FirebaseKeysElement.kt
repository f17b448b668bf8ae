/*
 * Describes one configuration element parsed by Gson, with type, condition, value, section,
 * priority and frequency, and is made Parcelable through @Parcelize.
 */
package it.hype.core.model.vo.firebasekeys

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Priority is a non-null Int, so when the JSON lacks it Gson leaves it at zero.
 */
@Parcelize
data class FirebaseKeysElement(
    @SerializedName("type") val type: String?,
    @SerializedName("condition") val condition: String?,
    @SerializedName("priority") val priority: Int,
    @SerializedName("value") val value: String?,
    @SerializedName("section") val section: String?,
    @SerializedName("frequency") val frequency: Long?
) : Parcelable
