/*
 * Gson-mapped entry with icon, title and uri strings, each null when the JSON omits it.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Must be Parcelable because Modal, itself parcelable, holds a list of these.
 */
@Parcelize
data class Policy(
    @field:SerializedName("icon") val icon: String?,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("uri") val uri: String?
) : Parcelable
