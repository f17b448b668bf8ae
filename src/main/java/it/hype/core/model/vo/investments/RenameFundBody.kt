/*
 * Gson-mapped request body carrying one optional title under the JSON key "title".
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class RenameFundBody(
    @SerializedName("title")
    val title: String? = null
)
