/*
 * Gson-mapped title and description, each null when its key is missing.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class Who(

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("title")
    val title: String? = null
)
