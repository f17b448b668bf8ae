/*
 * Gson-mapped support link; type is Any?, so it holds whatever JSON value Gson parses.
 */
package it.hype.app.mvp.model.creditboost.v2

import com.google.gson.annotations.SerializedName

data class SupportUrl(
    @SerializedName("content")
    val content: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: Any?
)
