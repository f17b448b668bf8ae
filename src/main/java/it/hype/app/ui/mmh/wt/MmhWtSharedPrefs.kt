/*
 * Stores a single show-once flag in a private preferences file and reads it off the main thread,
 * turning it to false as soon as it is found set.
 */
package it.hype.app.ui.mmh.wt

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object MmhWtSharedPrefs : KoinComponent {
    private const val MMH_SHARED_ID = "Mmh_shared_wt"
    private const val WT_SHOWABLE = "Wt_showable"

    /**
     * The Context comes from Koin on first access, so Koin must be started before the first read.
     */
    private val sharedPrefs by lazy {
        get<Context>().getSharedPreferences(MMH_SHARED_ID, Context.MODE_PRIVATE)
    }

    // Returns true only the first time; the flag is cleared once it has been read as showable.
    suspend fun isWtShowable(): Boolean = withContext(Dispatchers.IO) {
        val result = sharedPrefs.getBoolean(WT_SHOWABLE, true)
        if (result) {
            val editor = sharedPrefs.edit().apply {
                putBoolean(WT_SHOWABLE, false)
            }
            editor.apply()
        }
        result
    }
}
