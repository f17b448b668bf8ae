/*
 * Code and description pair, read by Gson from matching JSON keys.
 */
package it.hype.core.model.vo.bollettini

import com.google.gson.annotations.SerializedName

data class Ente(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String
)
