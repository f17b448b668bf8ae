/*
 * Gson-mapped encrypted PIN with its length, key and kcv; missing fields default to 0 or null.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

data class HypeCardEcnryptPin(
	@SerializedName("encryptPin") val encryptPin: String? = null,
	@SerializedName("pinLength") val pinLength: Int = 0,
	@SerializedName("encryptKey") val encryptKey: String? = null,
	@SerializedName("kcv") val kcv: String? = null
)
