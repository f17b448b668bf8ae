/*
 * Keeps a one-shot flag in app-private preferences, so callers learn once whether something may be
 * shown; the preferences instance is obtained lazily through Koin.
 */
package it.hype.core.repository.contideposito

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ContiDepositoSharedPrefs: KoinComponent {

    /**
     * Resolved on first use, so Koin must already provide a Context by then.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        get<Context>().getSharedPreferences("Conti deposito shared preferences", Context.MODE_PRIVATE)
    }

    /** true only on the first call, then the stored flag is set to false*/
    suspend fun getIfWtShowable(): Boolean = withContext(Dispatchers.IO) {
        val pref: String = "Wt_showable"
        // A missing key reads as true; the false is then written with androidx edit, which applies
        // asynchronously by default.
        val showable: Boolean =
                sharedPrefs.getBoolean(pref, true).also { if (it) sharedPrefs.edit { putBoolean(pref, false) } }
        return@withContext showable
    }

}
