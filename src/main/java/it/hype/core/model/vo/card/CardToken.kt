/*
 * Holds one card token record, read and written by Gson under the serialized names, tying a card
 * id to a device and a provisioning request.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

/**
 * endDate is typed Any, so Gson fills it with whatever JSON shape arrives, while startDate and
 * expireDate must be numbers.
 */
data class CardToken(
	@field:SerializedName("cardId") val cardId: Int,
	@field:SerializedName("deviceId") val deviceId: String,
	@field:SerializedName("deviceName") val deviceName: String,
	@field:SerializedName("endDate") val endDate: Any,
	@field:SerializedName("expireDate") val expireDate: Long,
	@field:SerializedName("id") val id: Int,
	@field:SerializedName("idProvisioningRequest") val idProvisioningRequest: Int,
	@field:SerializedName("pan") val pan: String,
	@field:SerializedName("startDate") val startDate: Long,
	@field:SerializedName("state")  val state: String,
	@field:SerializedName("suspended") val suspended: Boolean,
	@field:SerializedName("uniqueReference") val uniqueReference: String
)
