/*
 * Holds one footer's title, description, color, numeric style and action, read from JSON by Gson
 * and parcelable between Android components; its identifier string is also exposed as an
 * IdentifierType.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.IdentifierType

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
data class Footer(
    @SerializedName("action")
    val action: Action?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("style")
    val style: Int?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    /**
     * Each read builds a new IdentifierType from identifier, which may be null; nothing is cached.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)
}
