package it.hype.core.model.vo.device

import com.google.gson.annotations.SerializedName

/**
 * Associated Device
 */
data class AssociatedDevice(

	@SerializedName("associatedDevice")
	val currentAssociatedDevice: CurrentAssociatedDevice?,

	@SerializedName("supportUrl")
	val supportUrl: SupportUrl?,

	@SerializedName("trusted")
	val trusted: Boolean?,

	@SerializedName("description")
	val description: String?
)
