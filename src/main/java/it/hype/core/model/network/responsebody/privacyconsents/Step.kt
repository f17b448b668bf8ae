/*
 * Wraps a single functionId that a PrivacyConsentDetail lists among its steps.
 */
package it.hype.core.model.network.responsebody.privacyconsents

import com.google.gson.annotations.SerializedName

data class Step(

    @SerializedName("functionId")
    val functionId: String?
)
