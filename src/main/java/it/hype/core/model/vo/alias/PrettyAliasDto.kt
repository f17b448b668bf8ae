/*
 * Parcelable, Gson-mapped alias with primary and active flags; its raw type code is resolved
 * through AliasType.get.
 */
package it.hype.core.model.vo.alias

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrettyAliasDto(
    @SerializedName("value") val value: String?,
    @SerializedName("isPrimary") val isPrimary: Boolean? = false,
    @SerializedName("isActive") val isActive: Boolean? = true,
    @SerializedName("type") val type: String? = null
) : Parcelable {

    /**
     * A null or unrecognized type yields EMAIL.
     */
    val enumTypeAlias: AliasType
        get() = AliasType.get(type)
}
