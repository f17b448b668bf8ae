/*
 * Keeps a one-shot flag in a private preferences file that gates a walkthrough: reading it
 * consumes it, and showWt sets it again so the next read returns true.
 */
package it.hype.app.ui.mgm.wt

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object RewardSharedPrefs: KoinComponent {

    private const val REWARD_SHARED_ID = "Reward_shared_wt"
    private const val WT_SHOWABLE = "Wt_showable"

    /**
     * Fetches the Context from Koin on first access, so Koin must be started before either method
     * runs.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        get<Context>()
            .getSharedPreferences(REWARD_SHARED_ID, Context.MODE_PRIVATE)
    }

    // Returns whether the walkthrough may be shown and, if so, clears the flag so it shows only once
    suspend fun isWtShowable(): Boolean = withContext(Dispatchers.IO) {
        // Defaults to true when the key was never written, so the first call after install returns
        // true.
        val wtShowable = sharedPrefs.getBoolean(WT_SHOWABLE, true)
        if (wtShowable) {
            sharedPrefs.edit {
                putBoolean(WT_SHOWABLE, false)
            }
        }
        return@withContext wtShowable
    }

    /**
     * Runs on the caller's thread; edit without commit applies the write asynchronously.
     */
    fun showWt() = sharedPrefs.edit {
        putBoolean(WT_SHOWABLE, true)
    }
}
