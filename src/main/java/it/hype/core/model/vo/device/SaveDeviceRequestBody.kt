package it.hype.core.model.vo.device

import com.google.gson.annotations.SerializedName

/**
 * Save Device Request Body
 *
 * @property pushToken push token
 */
data class SaveDeviceRequestBody(

	@SerializedName("enableBioFlag")
	val enableBioFlag: Boolean = false,

	@SerializedName("pushToken")
	val pushToken: String? = null
)
