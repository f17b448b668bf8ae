/*
 * Holds contract-signing content: a title, a description and the CheckboxGroup list; unlike in
 * Consents, the list is non-nullable.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class ContractSign(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("checkboxGroup") val checkboxGroup: List<CheckboxGroup>
)
