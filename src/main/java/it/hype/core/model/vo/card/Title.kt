/*
 * Gson-mapped styled label: a text value with an identifier plus background and foreground colors,
 * all nullable.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

data class Title(
	@field:SerializedName("backgroundColor") val backgroundColor: String?,
	@field:SerializedName("foregroundColor") val foregroundColor: String?,
	@field:SerializedName("identifier") val identifier: String?,
	@field:SerializedName("value") val value: String?
)
