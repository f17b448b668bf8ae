/*
 * Gson-mapped title and radio options, both defaulting to null when absent.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class What(

    @SerializedName("radioGroup")
    val radioGroup: List<Radio>? = null,

    @SerializedName("title")
    val title: String? = null
)
