/*
 * Describes one provider entry filled by Gson. The JSON key subTitle fills the description
 * property, while every other key matches its property name.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

data class IncassaProviderBean(
    @SerializedName("iconId")
    val iconId: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("subTitle")
    val description: String? = null
)
