/*
 * Gson maps this message-and-code pair to the JSON keys msg and code.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class PeriodicTransferType(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("code")
    val code: String
)
