/*
 * Remembers whether the loan walkthrough should still appear, as one boolean in a private
 * preferences file opened lazily through the injected Context.
 */
package it.hype.core.repository.loan

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object WalkThroughSharedPrefs : KoinComponent {

    private const val WALK_THROUGH_SHARED_PREFS = "walk_through_shared_prefs_LOAN"
    private const val LOAN_WT_V2 = "walk_through_shared_prefs_LOAN_V2"

    private val sharePrefs: SharedPreferences by lazy {
        val ctx = get<Context>()
        ctx.getSharedPreferences(WALK_THROUGH_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    fun notShowWTAnyMore() {
        sharePrefs.edit().putBoolean(LOAN_WT_V2, false).apply()
    }

    /**
     * An absent key reads as true, so the walkthrough shows until notShowWTAnyMore runs, and again
     * after clear.
     */
    fun showWT(): Boolean = sharePrefs.getBoolean(LOAN_WT_V2, true)

    fun clear() {
        sharePrefs.edit().clear().apply()
    }
}
