/*
 * Gson-mapped data for a loan amount slider: a title, the selectable amounts and the preselected
 * amount.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

data class AmountSlider(

    @SerializedName(value = "selectedValue") val selectedValue: Int?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "values") val values: List<Int>?

)
