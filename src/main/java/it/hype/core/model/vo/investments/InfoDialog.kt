/*
 * Holds a dialog's title and rows; Gson fills them from JSON, and the class is parcelable between
 * Android components.
 */
package it.hype.core.model.vo.investments

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoDialog(
    @SerializedName("title")
    val title: String?,
    @SerializedName("infoRows")
    val infoRows: List<InfoRow>?
): Parcelable
