/*
 * Holds the Parcelable, Gson-mapped payload of a peer-to-peer transfer. The companion get picks
 * one receiver alias from a SuperContact, cleans it, and passes description, user group and amount
 * through unchanged.
 */
package it.hype.core.model.vo.p2p

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MakeModelV(
        @SerializedName("receiverAlias") val receiverAlias: String? = null,
        @SerializedName("userGroup") val userGroup: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("amount") val amount: Double? = null
) : Parcelable {
    companion object {
        fun get(
                superContact: SuperContact,
                description: String?,
                userGroup: String?,
                amount: Double?
        ): MakeModelV {
            // For a hyper contact, emails come before phone numbers, so last() yields a phone
            // alias when one exists. last() needs a non-empty list, and the alias it returns may
            // be null.
            val receiverAlias: String? =
                    if (superContact.isHyper) {
                        (superContact.hyper?.email.orEmpty() + superContact.hyper?.phoneNumber.orEmpty())
                                .map { it?.alias }
                                .last()
                    } else {
                        // An explicit receiverAlias wins; otherwise the first phone, then the
                        // first email.
                        superContact.receiverAlias ?: (superContact.phones.orEmpty() + superContact.emails.orEmpty()).first()
                    }?.let { alias ->
                        // phone numbers lose parentheses, dashes and whitespace; e-mails stay as they are
                        if (!alias.contains("@")) {
                            // For example, "(02) 123-45 67" becomes "021234567".
                            alias.replace("[(\\-\\s)]".toRegex(), "")
                        } else alias
                    }

            return MakeModelV(
                    receiverAlias = receiverAlias,
                    userGroup = userGroup,
                    description = description,
                    amount = amount
            )
        }
    }
}
