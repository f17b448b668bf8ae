package it.hype.app.util

import androidx.appcompat.app.AppCompatDelegate
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.model.vo.splashscreen.TypeTheme

/**
 * Applies the stored theme preference as AppCompat's process-wide night mode: light forces day,
 * dark forces night, and system follows the device setting.
 */
fun setTheme() {
    when(ThemeSharedPrefs.getTypeTheme()) {
        TypeTheme.LIGHT  -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        TypeTheme.DARK   -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        TypeTheme.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
