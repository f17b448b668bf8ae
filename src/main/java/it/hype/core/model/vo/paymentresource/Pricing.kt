/*
 * One pricing entry, pairing a display title with a user level string.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class Pricing(
    @SerializedName("title") val title: String,
    @SerializedName("userLevel") val userLevel: String
)
