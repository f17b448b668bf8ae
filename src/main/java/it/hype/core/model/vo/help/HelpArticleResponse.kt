/*
 * Gson wrapper for the help articles read from "highlights".
 */
package it.hype.core.model.vo.help

import com.google.gson.annotations.SerializedName

data class HelpArticleResponse(
    @SerializedName(value = "highlights")
    val highlights: List<HelpArticle>
)
