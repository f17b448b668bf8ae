package it.hype.app.ui.pisrecharge.wt

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * PisWtSharedPrefs stores whether the Wt screen may still be shown
 */
object PisWtSharedPrefs : KoinComponent {
    private const val PIS_SHARED_ID = "Pis_shared_wt"
    private const val WT_SHOWABLE = "Wt_showable"
    private val sharedPrefs: SharedPreferences by
    lazy {
        // The Context is resolved from Koin on first access, not when the object loads.
        get<Context>()
                .getSharedPreferences(PIS_SHARED_ID, Context.MODE_PRIVATE)
    }

    /**
     * Checks if Wt fragment can be shown; once it returns true the flag is cleared
     */
    suspend fun isWtShowable(): Boolean =
            withContext(Dispatchers.IO) {
                // A missing key reads as true, so the first call returns true and stores false;
                // later calls return false until the key is removed.
                sharedPrefs.getBoolean(WT_SHOWABLE, true)
                        .also {
                            if (it) {
                                sharedPrefs.edit {
                                    putBoolean(WT_SHOWABLE, false)
                                }
                            }
                        }
            }
}
