/*
 * A nullable id and title pair that Gson maps from the annotated keys.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class SubsidizedTypeBean(
	@SerializedName("id")
	val id: String? = null,
	@SerializedName("title")
	val title: String? = null
)
