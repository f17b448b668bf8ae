/*
 * Gson-mapped pair of optional title and description, both defaulting to null.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class Founds(

    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null
)
