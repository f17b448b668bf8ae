/*
 * Describes one consent checkbox read from JSON by Gson, with its text, a mandatory flag and an
 * optional link and detail.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckboxGroup(
    @SerializedName("mandatory") val mandatory: Boolean?,
    @SerializedName("text") val text: String?,
    @SerializedName("link") val link: Link?,
    @SerializedName("detail") val detail: Detail?
) : Parcelable
