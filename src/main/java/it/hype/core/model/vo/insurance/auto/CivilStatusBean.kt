/*
 * Pairs an optional key with an optional value, both null by default.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class CivilStatusBean(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: String? = null
)
