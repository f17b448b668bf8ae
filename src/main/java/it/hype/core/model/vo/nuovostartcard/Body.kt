/*
 * Gson-mapped card body: optional description text and optional Href list, both null when absent.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.Href

data class Body(
    @SerializedName("description") val description: String?,
    @SerializedName("hrefs") val hrefs: List<Href>?
)
