package it.hype.core.model.vo.device

import com.google.gson.annotations.SerializedName

/**
 * Current Associated Device
 *
 * @property lastLoginDate Last Login Date
 * @property model Device Model
 * @property name Device Name
 */
data class CurrentAssociatedDevice(

	@SerializedName("enableBioFlag")
	val enableBioFlag: Boolean?,

	@SerializedName("lastLoginDate")
	val lastLoginDate: String?,

	@SerializedName("model")
	val model: String?,

	@SerializedName("name")
	val name: String?
)
