/*
 * Gson-mapped pair of a group string and a rule string, both nullable.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class NavigationRule(
    @field:SerializedName("group") val group: String?,
    @field:SerializedName("rule") val rule: String?
)
