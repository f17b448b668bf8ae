/*
 * Gson-mapped nullable title, type and value strings; @Parcelize generates the Parcelable writing
 * and reading code.
 */
package it.hype.core.model.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize data class Href(
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?
) : Parcelable
