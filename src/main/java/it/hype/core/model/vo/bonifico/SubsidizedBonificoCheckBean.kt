/*
 * A nullable code-and-message pair that Gson maps from the keys code and msg.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class SubsidizedBonificoCheckBean(
	@SerializedName("code")
	val code: String? = null,
	@SerializedName("msg")
	val msg: String? = null
)
