/*
 * Every property defaults to null, which gives Kotlin a no-argument constructor, so keys missing
 * from the JSON stay null.
 */
package it.hype.core.model.vo.alias

import com.google.gson.annotations.SerializedName

data class SecondaryAliasDto(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("type")
    val type: String? = null
)
