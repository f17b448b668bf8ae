/*
 * Gson model pairing a code with its description, read by Gson.
 */
package it.hype.core.model.network.responsebody.bollettino

import com.google.gson.annotations.SerializedName

data class BollettinoSearchBody (
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String
)
