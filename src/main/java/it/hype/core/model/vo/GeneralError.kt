/*
 * Gson model of an error reply with a status, a motivation and an untyped details payload.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Because details is typed Any?, Gson fills it with whatever JSON shape arrives, such as a map, a
 * list or a string.
 */
data class GeneralError(
        @SerializedName("status")
        val status: String? = "",
        @SerializedName("motivation")
        val motivation: String? = "",
        @SerializedName("details")
        val details: Any? = null
)
