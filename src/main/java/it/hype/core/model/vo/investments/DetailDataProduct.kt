/*
 * Holds a product's id and title read from JSON by Gson.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class DetailDataProduct(
    @SerializedName("productId") val productId: String?,
    @SerializedName("title") val title: String?
)
