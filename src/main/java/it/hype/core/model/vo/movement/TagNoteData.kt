/*
 * Gson maps the JSON keys hype, id, memo and tags onto these fields, each nullable.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

data class TagNoteData(
		@SerializedName("hype")
		val hype: Boolean?,
		@SerializedName("id")
		val id: Long?,
		@SerializedName("memo")
		val memo: String?,
		@SerializedName("tags")
		val tags: List<String>?
	)
