/*
 * Parcelable contact ordered case-insensitively by first name; only firstName, lastName and iban
 * are mutable.
 */
package it.hype.core.model.vo.bonifico

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality uses all seven fields, so compareTo can return 0 for unequal contacts.
 */
@Parcelize
data class BonificoContact(
    val id: String? = null,
    val legacyId: Long? = null,
    var firstName: String? = null,
    var iban: String? = null,
    var lastName: String? = null,
    val taxCode: String? = null,
    val alias: String? = null

) : Comparable<BonificoContact>, Parcelable {
    /**
     * Case-insensitive by firstName; a null firstName on either side
     * compares as "".
     */
    override fun compareTo(other: BonificoContact) =
        (firstName ?: "").compareTo(other.firstName ?: "", true)

}
