package it.hype.core.model.vo.device

import com.google.gson.annotations.SerializedName

/**
 * Associate Request
 *
 * @property requestId Request ID
 */
data class AssociateRequest(

	@SerializedName("requestId")
	val requestId: String?
)
