/*
 * Holds one token record for a card bound to a device, read from JSON by Gson through
 * SerializedName keys that match the property names.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class CardToken(
    @SerializedName("cardId")
    val cardId: Int,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("endDate")
    val endDate: Any,
    @SerializedName("expireDate")
    val expireDate: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("idProvisioningRequest")
    val idProvisioningRequest: Int,
    @SerializedName("pan")
    val pan: String,
    @SerializedName("startDate")
    val startDate: Long,
    @SerializedName("state")
    val state: String,
    @SerializedName("suspended")
    val suspended: Boolean,
    @SerializedName("uniqueReference")
    val uniqueReference: String
)
