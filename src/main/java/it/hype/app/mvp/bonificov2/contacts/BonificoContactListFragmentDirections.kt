/*
 * Builds the navigation action that takes an optional contact to the beneficiary screen. The
 * companion factory wraps the contact in a private data class. Its arguments getter builds a new
 * Bundle on each read and stores the contact under the key "bonificoContact".
 */
package it.hype.app.mvp.bonificov2.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bonifico.BonificoContact
import java.io.Serializable

class BonificoContactListFragmentDirections private constructor() {
    private data class ToBeneficiarioWithContact(
        val bonificoContact: BonificoContact? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_beneficiarioWithContact

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable. If the contact type is neither, the
                // Bundle comes back empty. A null contact is still stored under the key.
                if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java)) {
                    result.putParcelable("bonificoContact", bonificoContact as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
                    result.putSerializable("bonificoContact", bonificoContact as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun toBeneficiarioWithContact(contact: BonificoContact? = null): NavDirections =
            ToBeneficiarioWithContact(contact)

    }
}
