/*
 * Insurance category record that Gson fills from the JSON keys id, name, description, link and
 * new.
 */
package it.hype.core.model.vo.insurance

import com.google.gson.annotations.SerializedName

/**
 * The JSON key link fills externalLink, and new stays null when the key is absent.
 */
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
