/*
 * Remembers per provider whether to show a walk-through, in one private SharedPreferences file
 * opened lazily with a Koin-resolved Context, so Koin must be running first. Reads default to true
 * until dontShowWTAnyMore stores false; clear resets all providers.
 */
package it.hype.core.model.vo.incassa

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object WalkThroughSharedPrefs : KoinComponent {
    private const val WALK_THROUGH_SHARED_PREFS = "walk_through_shared_prefs"
    private const val SHOW_WALK_THROUGH_INCASSA = "show_walk_through_incassa"
    private const val SHOW_WALK_THROUGH_SISAL = "show_walk_through_sisal"

    private val sharePrefs: SharedPreferences by lazy {
        get<Context>().getSharedPreferences(WALK_THROUGH_SHARED_PREFS, Context.MODE_PRIVATE)
    }

    /**
     * Only INCASSA has its own key; any other provider type shares the sisal key.
     */
    private fun getKeyString(type: ProviderType) = if (type == ProviderType.INCASSA) SHOW_WALK_THROUGH_INCASSA else SHOW_WALK_THROUGH_SISAL

    fun showWT(providerType: ProviderType) = sharePrefs.getBoolean(getKeyString(providerType), true)

    fun dontShowWTAnyMore(providerType: ProviderType) {
        sharePrefs.edit().putBoolean(getKeyString(providerType), false).apply()
    }

    fun clear() {
        sharePrefs.edit().clear().apply()
    }
}
