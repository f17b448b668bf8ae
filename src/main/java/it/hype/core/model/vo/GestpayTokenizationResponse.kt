/*
 * Gson-mapped tokenization reply; error and payload are both nullable, so callers must check each.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName
import it.hype.core.model.network.wrapper.NewErrorWrapper

data class GestpayTokenizationResponse(
    @SerializedName("error")
    val error: NewErrorWrapper?,
    @SerializedName("payload")
    val payload: Payload?
)
