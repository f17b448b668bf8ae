/*
 * Gson cashback section with optional content and title, both null when absent.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class Cashback(
    @SerializedName("content")
    val content: Content?,
    @SerializedName("title")
    val title: String?
)
