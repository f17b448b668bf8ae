/*
 * Maps the JSON string keys azure, dev, mock, pre, prod, test and server_key, plus a nested
 * help_questions object, through Gson SerializedName; the strings default to empty and
 * helpQuestions to null.
 */
package it.hype.app.model.firebase.storage

import com.google.gson.annotations.SerializedName

data class HypeFirebaseStorage(
    @SerializedName("azure")
    val azure: String? = "",
    @SerializedName("dev")
    val dev: String? = "",
    @SerializedName("help_questions")
    val helpQuestions: HelpQuestions? = null,
    @SerializedName("mock")
    val mock: String? = "",
    @SerializedName("pre")
    val pre: String? = "",
    @SerializedName("prod")
    val prod: String? = "",
    @SerializedName("server_key")
    val serverKey: String? = "",
    @SerializedName("test")
    val test: String? = ""
)
