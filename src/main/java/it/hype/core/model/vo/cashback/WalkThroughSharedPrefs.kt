/*
 * Keeps a one-time walkthrough flag in a private SharedPreferences file, taking the Context from
 * Koin on first use, so Koin must provide a Context before any call.
 */
package it.hype.core.model.vo.cashback

import android.content.Context
import android.content.SharedPreferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object WalkThroughSharedPrefs: KoinComponent {

    private val sharePrefs: SharedPreferences by lazy {
        get<Context>().getSharedPreferences(WALK_THROUGH_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Removing every key makes the next showWT call return true again.
     */
    fun clear() = sharePrefs.edit().clear().apply()

    // Returns whether the walkthrough is still to be shown, then marks it as shown.
    fun showWT() = sharePrefs.getBoolean(SHOW_WALK_THROUGH_INCASSA, true).also {
        sharePrefs.edit().putBoolean(SHOW_WALK_THROUGH_INCASSA, false).apply()
    }

    private const val WALK_THROUGH_SHARED_PREFS = "walk_through_shared_prefs"
    private const val SHOW_WALK_THROUGH_INCASSA = "show_walk_through_cashback"

}
