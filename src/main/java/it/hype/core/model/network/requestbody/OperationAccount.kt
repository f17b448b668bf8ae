/*
 * Parcelable account value, value type and currency, serialized by Gson under identical JSON keys.
 */
package it.hype.core.model.network.requestbody

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperationAccount(
    @SerializedName("value") val value: String,
    @SerializedName("valueType") val valueType: String,
    @SerializedName("currency") val currency: String
) : Parcelable
