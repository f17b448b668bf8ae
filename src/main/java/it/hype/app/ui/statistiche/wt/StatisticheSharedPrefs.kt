/*
 * Keeps a one-shot "wt showable" flag in private shared preferences: reading it through
 * isWtShowable consumes the flag, and showWt sets it again.
 */
package it.hype.app.ui.statistiche.wt

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object StatisticheSharedPrefs: KoinComponent {
    private const val STAT_SHARED_ID = "Stat_shared_wt"
    private const val WT_SHOWABLE = "Wt_showable"

    private val sharedPrefs by lazy {
        get<Context>().getSharedPreferences(
            STAT_SHARED_ID,
            Context.MODE_PRIVATE
        )
    }

    suspend fun isWtShowable(): Boolean {
        return withContext(Dispatchers.IO) {
            // Defaults to true, so the first call on fresh preferences returns true; it then
            // stores false, so later calls return false until showWt runs.
            val showable =  sharedPrefs.getBoolean(WT_SHOWABLE, true)
            if(showable) {
                sharedPrefs.edit {
                    putBoolean(WT_SHOWABLE, false)
                }
            }
            showable
        }
    }

    fun showWt() {
        sharedPrefs.edit {
            putBoolean(WT_SHOWABLE, true)
        }
    }
}
