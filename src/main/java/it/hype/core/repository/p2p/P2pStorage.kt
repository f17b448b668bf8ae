/*
 * Stores one contact-list reload flag in private shared preferences: the property reads it and the
 * setter writes it.
 */
package it.hype.core.repository.p2p

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object P2pStorage : KoinComponent {
    private const val CONTACT_LIST_KEY = "contact_list_contact"
    private const val CONTACT_PREFS = "contact_prefs"
    /**
     * Resolved on the object's first use, so Koin must already provide a Context.
     */
    private val prefs = get<Context>().getSharedPreferences(CONTACT_PREFS, Context.MODE_PRIVATE)

    val isContactListToReload: Boolean
        get() = prefs.getBoolean("contact_list_contact", false)

    fun setReloadContacts(reload: Boolean) {
        prefs.edit().apply {
            putBoolean(CONTACT_LIST_KEY, reload)
            apply()
        }
    }
}
