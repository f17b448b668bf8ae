/*
 * Remembers whether the read-contacts permission dialog has been shown, as one boolean in a
 * private preferences file.
 */
package it.hype.core.data_sources.p2p

import android.content.Context
import androidx.core.content.edit

class P2pPermissionDataSource(context: Context) {

    private val prefs by lazy {
        // The preferences file is opened only on first access to the property.
        context.getSharedPreferences(PERMISSION_PREFS, Context.MODE_PRIVATE)
    }

    var dialogReadContacts: Boolean
        get() = prefs.getBoolean(READ_CONTACTS_DIALOG, false)
        set(isAsked) {
            // With commit set to true, the value is written synchronously before the setter
            // returns.
            prefs.edit(commit = true) {
                putBoolean(READ_CONTACTS_DIALOG, isAsked)
            }
        }

    companion object {
        private const val PERMISSION_PREFS = "permisssion_shared_prefs"
        private const val READ_CONTACTS_DIALOG = "DIALOG_READ_CONTACTS"
    }
}
