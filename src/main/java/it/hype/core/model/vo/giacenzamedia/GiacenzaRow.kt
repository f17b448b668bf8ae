/*
 * Gson-mapped row: title, description, identifier, Left items under "left" and GiacenzaRowRight
 * entries under "list"; @Parcelize requires both element types to be Parcelable.
 */
package it.hype.core.model.vo.giacenzamedia

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Left
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiacenzaRow(
    @SerializedName("description") val description: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("left") val left: List<Left>?,
    @SerializedName("list") val list: List<GiacenzaRowRight>?,
    @SerializedName("title") val title: String?
) : Parcelable
