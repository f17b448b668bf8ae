/*
 * Holds one nullable text and link pair, filled by Gson from JSON and parcelable inside
 * InfoDialog.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoRow(
    @SerializedName("link")
    val link: String?,
    @SerializedName("text")
    val text: String?
): Parcelable
