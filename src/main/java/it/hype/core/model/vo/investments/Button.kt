/*
 * Pairs a button's label with its link, both nullable and read from JSON by Gson names.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Button(
    @SerializedName("text") val text: String?,
    @SerializedName("link") val link: String?
): Parcelable
