/*
 * Carries footer text, a link and a dialog's title and body, read by Gson from matching JSON keys
 * and made parcelable by Parcelize.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FooterDescription(
    @SerializedName("text") val text: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("dialogTitle") val dialogTitle: String?,
    @SerializedName("dialogBody") val dialogBody: String?
) : Parcelable
