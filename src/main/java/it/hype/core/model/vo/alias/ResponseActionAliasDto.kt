/*
 * Holds a code, message code and description, each read by Gson from the JSON key of the same
 * name.
 */
package it.hype.core.model.vo.alias

import com.google.gson.annotations.SerializedName

data class ResponseActionAliasDto(
    @SerializedName("code")
    val code: String,
    @SerializedName("messageCode")
    val messageCode: String,
    @SerializedName("description")
    val description: String
)
