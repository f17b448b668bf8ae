/*
 * Holds a privacy link's title and content parsed by Gson.
 */
package it.hype.app.mvp.model.creditboost.v2

import com.google.gson.annotations.SerializedName

/**
 * Because type is Any?, Gson stores whatever JSON kind arrives for it.
 */
data class PrivacyUrl(
    @SerializedName("content")
    val content: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("type")
    val type: Any?
)
