/*
 * Parcelable, Gson-mapped display element holding colors, an image URL, a value and an identifier
 * string.
 */
package it.hype.core.model.vo

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.IdentifierType

import kotlinx.parcelize.Parcelize

@Parcelize
data class Left(
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("foregroundColor")
    val foregroundColor: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
) : Parcelable {
    /**
     * Recomputed from identifier on every access, and not written to the parcel.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)
}
