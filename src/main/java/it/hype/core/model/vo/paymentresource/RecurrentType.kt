/*
 * A key and value pair describing one recurrence type.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class RecurrentType(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
