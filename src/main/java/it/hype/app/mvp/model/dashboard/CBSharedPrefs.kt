/*
 * Counts dismissals of two banner kinds, storing each count with a timestamp in private shared
 * preferences, and sends an analytics event on the third dismissal of a kind. The preferences file
 * opens lazily through a Koin-provided Context, so Koin must supply one before first use. edit and
 * clear give callers batched access to the same file.
 */
package it.hype.app.mvp.model.dashboard

import android.content.Context
import android.content.SharedPreferences
import it.hype.app.mvp.mixpanel.HypeMixPanel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Calendar

object CBSharedPrefs: KoinComponent {
    private const val SHARED_ID = "Shared prefs CB ID"
    /**
     * Read once when the object initializes, so every timestamp written in this process carries
     * that same instant.
     */
    private val today = Calendar.getInstance().timeInMillis
    private val sharedPref: SharedPreferences by lazy {
        get<Context>().getSharedPreferences(SHARED_ID, Context.MODE_PRIVATE)
    }

    const val CB_ABILITATO = "NumCBAbilitati"
    private const val CB_ABILITATO_TIMESTAMP = "NumCBAbilitatiTimestamp"
    const val CB_ATTIVATO = "NumCBAttivati"
    private const val CB_ATTIVATO_TIMESTAMP = "NumCBttivatiTimestamp"

    private fun getNumClosed(type: String) = sharedPref.getInt(type, 0)

    fun closeCBBanner(type: String, source: String) {
        val edit = sharedPref.edit()
        if(type == CB_ABILITATO) {
            // Example: a stored 2 becomes 3 and fires the event once; later closes store 4, 5 and
            // fire nothing.
            val closedCount = getNumClosed(CB_ABILITATO) + 1
            edit.putInt(CB_ABILITATO, closedCount)
            edit.putLong(CB_ABILITATO_TIMESTAMP, today)
            if(closedCount == 3) {
                HypeMixPanel.track("SCOPRICB_CLOSED", hashMapOf(
                    "point_of_engagement" to source
                ))
            }
        } else if(type == CB_ATTIVATO) {
            val closedCount = getNumClosed(CB_ATTIVATO) + 1
            edit.putInt(CB_ATTIVATO, closedCount)
            edit.putLong(CB_ATTIVATO_TIMESTAMP, today)
            if(closedCount == 3) {
                HypeMixPanel.track("USACB_CLOSED", hashMapOf(
                    "point_of_engagement" to source
                ))
            }
        }
        // Runs even for an unrecognized type, applying an empty batch.
        edit.apply()
    }

    /**
     * The lambda must return an Editor, and that returned editor is the one applied
     * asynchronously.
     */
    fun edit(predicate: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        val edit = sharedPref.edit()
        edit.predicate().apply()
    }

    fun clear() {
        sharedPref.edit().clear().apply()
    }
}
