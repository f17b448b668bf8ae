/*
 * Holds one Gson-mapped counter entry: a type string, description text, a float value and a float
 * limit.
 */
package it.hype.app.mvp.model.appcounter

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves that field null.
 */
data class AppCounter(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("value")
    val value: Float? = null,
    @SerializedName("limit")
    val limit: Float? = null,
)
