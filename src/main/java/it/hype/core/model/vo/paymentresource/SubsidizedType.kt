/*
 * Gson reads a subsidized type's id, title and description from same-named JSON keys.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class SubsidizedType(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
