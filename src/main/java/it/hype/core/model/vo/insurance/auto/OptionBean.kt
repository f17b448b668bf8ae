/*
 * Maps an option record read by Gson onto id, code, provider, description and guarantee details.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so keys absent from the JSON stay null.
 */
data class OptionBean (
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("provider")
        val provider: ProviderBean? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("guarantee")
        val guarantee: MutableList<GuaranteeDetailBean>? = null
)
