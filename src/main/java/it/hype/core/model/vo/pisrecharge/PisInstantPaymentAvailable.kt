/*
 * Gson reads whether instant payment is available from the instantAvailable JSON flag.
 */
package it.hype.core.model.vo.pisrecharge

import com.google.gson.annotations.SerializedName

data class PisInstantPaymentAvailable(
    @SerializedName("instantAvailable")
    val instantAvailable: Boolean
)
