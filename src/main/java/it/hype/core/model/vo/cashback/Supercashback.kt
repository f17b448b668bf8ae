/*
 * Pairs a nullable title with nullable ContentX content, both filled by Gson from JSON.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class Supercashback(
    @SerializedName("content")
    val content: ContentX?,
    @SerializedName("title")
    val title: String?
)
