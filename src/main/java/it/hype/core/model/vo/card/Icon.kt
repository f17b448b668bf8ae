/*
 * Gson-mapped icon description with an optional action, color and title; any field may be null.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Action

data class Icon(
	@field:SerializedName("action") val action: Action?,
	@field:SerializedName("color") val color: String?,
	@field:SerializedName("title") val title: String?,
)
