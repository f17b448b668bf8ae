package it.hype.app.mvp.insurance.auto

import android.content.Context
import android.content.SharedPreferences
import it.hype.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holder for drive-type labels kept in a private preferences file. Entries in listOfDriveType are
 * saved only when setDriveType runs.
 */
object DriveTypeInsuranceStorage : KoinComponent {
    private const val DRIVETYPE_SHARED_PREFS = "drivetype_shared_prefs"

    /**
     * Lazy, so the injected context is first resolved when preferences are first read or written.
     */
    private val sharePrefs: SharedPreferences by lazy {
        context.getSharedPreferences(DRIVETYPE_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    private val context : Context by inject()

    var listOfDriveType = mapOf<String, String>()

    fun getDriveType(key: String?): String {
        // A key with no stored entry, or an empty one, falls back to the resource label, or to the
        // key itself when no label matches.
        return sharePrefs.getString(key, null).takeUnless { it.isNullOrEmpty() } ?: let {
            when (key) {
                "exclusive" -> context.getString(R.string.esclusiva)
                "free" -> context.getString(R.string.libera)
                "expert" -> context.getString(R.string.esperta)
                else -> key
            }.orEmpty()
        }
    }

    /**
     * Each entry gets its own edit and apply. Keys already stored but absent from the map are left
     * in place.
     */
    fun setDriveType() {
        listOfDriveType.forEach { map ->
            sharePrefs.edit().putString(map.key, map.value).apply()
        }
    }
}
