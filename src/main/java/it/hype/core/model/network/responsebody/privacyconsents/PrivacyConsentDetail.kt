/*
 * Holds one privacy consent entry as Gson reads it from JSON. Each field is bound by
 * @SerializedName to a key of the same name and is nullable, so a missing key leaves null.
 */
package it.hype.core.model.network.responsebody.privacyconsents

import com.google.gson.annotations.SerializedName

/**
 * The validity bounds stay raw strings, and steps holds further functionId references, with no
 * parsing done here.
 */
data class PrivacyConsentDetail(

    @SerializedName("defaultValue")
    val defaultValue: Boolean?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("editable")
    val editable: Boolean?,
    @SerializedName("endValidity")
    val endValidity: String?,
    @SerializedName("functionId")
    val functionId: String?,
    @SerializedName("sortPosition")
    val sortPosition: Int?,
    @SerializedName("startValidity")
    val startValidity: String?,
    @SerializedName("steps")
    val steps: List<Step>?,
    @SerializedName("title")
    val title: String?
)
