/*
 * Groups consent checkboxes under an optional title; both fields default to null.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class Consents(
    @SerializedName("checkboxGroup") val checkboxGroup: List<CheckboxGroup>? = null,
    @SerializedName("title") val title: String? = null,
)
