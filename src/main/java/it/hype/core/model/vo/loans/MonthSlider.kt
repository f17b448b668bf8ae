/*
 * Gson-mapped month slider settings: a title, the selectable month values and a preselected value.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

data class MonthSlider(
    @SerializedName(value = "selectedValue")
    val selectedValue: Int?,
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "values")
    val values: List<Int>?
)
