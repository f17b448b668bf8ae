/*
 * Holds a token string, null when the key is absent.
 */
package it.hype.core.model.vo.mastercard

import com.google.gson.annotations.SerializedName

data class MastercardToken(
    @SerializedName("token") val token: String? = null
)
