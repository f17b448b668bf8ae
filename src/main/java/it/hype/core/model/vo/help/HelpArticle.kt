/*
 * Gson model of one help article, holding its id and title.
 */
package it.hype.core.model.vo.help

import com.google.gson.annotations.SerializedName

data class HelpArticle(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "title")
    val title: String
)
