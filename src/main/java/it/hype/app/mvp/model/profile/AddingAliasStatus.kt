/*
 * Holds a code, message code and description that Gson reads from the JSON keys of the same names.
 */
package it.hype.app.mvp.model.profile

import com.google.gson.annotations.SerializedName

data class AddingAliasStatus(
    @SerializedName("code")
    val code: String,
    @SerializedName("messageCode")
    val messageCode: String,
    @SerializedName("description")
    val description: String
)
