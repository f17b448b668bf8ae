/*
 * Records one user's choice for a consent code; date is a Long whose unit is not set here.
 */
package it.hype.core.model.network.responsebody.privacyconsents

import com.google.gson.annotations.SerializedName

data class SingleUserConsent(

    @SerializedName("code")
    val code: String?,
    @SerializedName("value")
    val value: Boolean?,
    @SerializedName("date")
    val date: Long?
)
