/*
 * Insurance category from JSON; the link key maps to externalLink, and new is the only optional
 * field, defaulting to null.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

class InsuranceCategoryBean(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("link")
    val externalLink: String,
    @SerializedName("new")
    val new: Boolean? = null
)
