/*
 * Gson-mapped title with a list of text rows; either may be null.
 */
package it.hype.core.model.vo.utilityBills

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("textRows")
    val textRows: List<String>?,
    @SerializedName("title")
    val title: String?
)
