/*
 * Keeps three one-time flags in a private preferences file. Each getter reads its flag on the IO
 * dispatcher, with true as the default. After a true read it writes false, so the first call
 * returns true and later calls return false, even after a restart, until the stored value is
 * removed.
 */
package it.hype.core.repository.risparmi

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object RisparmiSharedPrefs : KoinComponent {
    /**
     * Name of the preferences file; renaming it would bring all three flags back to their default
     * of true.
     */
    private const val RISPARMI_SHARED_ID = "Risparmi_shared_wt"
    private const val WT_SHOWABLE = "Wt_showable"
    private const val DISCLAIMER_CREATE_GOAL = "disclaimer_create_goal"
    private const val DISCLAIMER_CREATE_PIGGY_BANK = "disclaimer_create_piggy_bank"

    /**
     * The Context comes from Koin on first access, so Koin must be started before any getter runs.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        val context: Context = get()
        context.getSharedPreferences(RISPARMI_SHARED_ID, Context.MODE_PRIVATE)
    }

    suspend fun isWtShowable(): Boolean = withContext(Dispatchers.IO) {
        val result = sharedPrefs.getBoolean(WT_SHOWABLE, true)
        if (result) {
            sharedPrefs.edit { putBoolean(WT_SHOWABLE, false) }
        }
        result
    }

    suspend fun showDisclaimerCreateGoal(): Boolean = withContext(Dispatchers.IO) {
        val result = sharedPrefs.getBoolean(DISCLAIMER_CREATE_GOAL, true)
        if (result) {
            sharedPrefs.edit { putBoolean(DISCLAIMER_CREATE_GOAL, false) }
        }
        result
    }

    suspend fun showDisclaimerCreatePiggyBank(): Boolean = withContext(Dispatchers.IO) {
        val result = sharedPrefs.getBoolean(DISCLAIMER_CREATE_PIGGY_BANK, true)
        if (result) {
            sharedPrefs.edit { putBoolean(DISCLAIMER_CREATE_PIGGY_BANK, false) }
        }
        result
    }
}
