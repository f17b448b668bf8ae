/*
 * Gson-mapped title and description pair; either may be null.
 */
package it.hype.core.model.vo.utilityBills

import com.google.gson.annotations.SerializedName

data class Presentation(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
