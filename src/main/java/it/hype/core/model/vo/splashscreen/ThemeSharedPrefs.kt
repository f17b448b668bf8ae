/*
 * Stores the chosen theme as an integer code in private shared preferences, which are opened
 * lazily through a Context from Koin. The shake flag is kept only in memory.
 */
package it.hype.core.model.vo.splashscreen

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ThemeSharedPrefs : KoinComponent {
    private val THEME_SHARED_ID = "theme_shared"
    private val TYPE_THEME = "type_theme"
    /**
     * This flag is not persisted, so it resets to false whenever the process restarts.
     */
    private var isThemeShake = false

    private val sharedPrefs: SharedPreferences by lazy {
        val context: Context = get()
        context.getSharedPreferences(THEME_SHARED_ID, Context.MODE_PRIVATE)
    }

    fun getTypeTheme(): TypeTheme {
        // If nothing is stored, the default of 0 resolves to SYSTEM.
        return TypeTheme(sharedPrefs.getInt(TYPE_THEME, 0))
    }

    fun isThemeShake(): Boolean {
        return isThemeShake
    }

    fun setThemeShake(isThemeShake: Boolean) {
        this.isThemeShake = isThemeShake
    }

    fun setTypeTheme(t: TypeTheme) {
        sharedPrefs.edit().putInt(TYPE_THEME, t.code).apply()
    }

    fun clearTypeTheme() {
        sharedPrefs.edit {
            clear()
        }
    }
}
