/*
 * Holds the SingleUserConsent choices read from the consents key, which may be null.
 */
package it.hype.core.model.network.responsebody.privacyconsents

import com.google.gson.annotations.SerializedName

data class UserConsents(

    @SerializedName("consents")
    val consents: List<SingleUserConsent>?
)
