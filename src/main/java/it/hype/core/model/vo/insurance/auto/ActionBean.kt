/*
 * Holds one action entry mapped by Gson from the JSON names in its annotations; only logo may be
 * null.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class ActionBean(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: String,
    @SerializedName("description") val description: String,
    @SerializedName("logo") val logo: String? = null
)
