/*
 * Entry of GiacenzaRow.list with title, icon and identifier; the JSON "action" object fills
 * giacenzaAction, and every field may be null.
 */
package it.hype.core.model.vo.giacenzamedia

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiacenzaRowRight(
    @SerializedName("action") val giacenzaAction: GiacenzaAction?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("title") val title: String?
) : Parcelable
