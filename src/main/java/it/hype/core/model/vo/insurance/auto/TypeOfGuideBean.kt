/*
 * A drive type as Gson reads it: key, title and body, each possibly null.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class TypeOfGuideBean(
    @SerializedName("key") val key: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val body: String? = null
)
