/*
 * Carries a contact's id, emails and phone numbers under one-letter Gson JSON keys.
 */
package it.hype.core.model.vo.p2p

import com.google.gson.annotations.SerializedName

data class SimpleContact(
    @SerializedName("i") val id: String?,
    @SerializedName("e") val email: List<String>?,
    @SerializedName("p") val phoneNumber: List<String>?
) {
    /**
     * Keeps only localID, emails and phones from a SuperContact.
     */
    constructor(sup: SuperContact) : this(sup.localID, sup.emails, sup.phones)
}
