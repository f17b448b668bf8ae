/*
 * Keeps on/off flags for hints, bottom sheets, dark mode and the widget's full state in one
 * private SharedPreferences file. Each getter and setter suspends and switches to Dispatchers.IO.
 * Getters fall back to a default when a key is absent: true for both hints and the full widget,
 * false for sheets seen and dark mode. After clearing, every getter returns its default.
 */
package it.hype.core.data_sources.wolf

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import it.hype.core.model.vo.wolf.WolfCardBottomSheetType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WolfDataSource(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(WOLF_SHARED_PREFS, Context.MODE_PRIVATE)

    /**
     * Unlike the other methods, this does not suspend and runs on the caller's thread; androidx
     * edit applies the change without waiting for the disk write.
     */
    fun clearWolfSharedPreferences() = sharedPreferences.edit { clear() }

    suspend fun getShowInactiveHint(): Boolean = withContext(Dispatchers.IO) {
        return@withContext sharedPreferences.getBoolean(SHOW_INACTIVE_HINT, true)
    }

    suspend fun getShowSuspendedHint(): Boolean = withContext(Dispatchers.IO) {
        // An absent key yields true, the same value getBoolean's default gives.
        return@withContext if (sharedPreferences.contains(SHOW_SUSPENDED_HINT)) {
            sharedPreferences.getBoolean(SHOW_SUSPENDED_HINT, true)
        } else {
            true
        }
    }

    /**
     * The key is the type's value string, so each bottom sheet type has its own flag in this file.
     */
    suspend fun getWolfCardBottomSheetSeen(type: WolfCardBottomSheetType): Boolean = withContext(Dispatchers.IO) {
        return@withContext sharedPreferences.getBoolean(type.value, false)
    }

    suspend fun isWolfDarkModeActivated(): Boolean = withContext(Dispatchers.IO) {
        return@withContext sharedPreferences.getBoolean(IS_WOLF_DARK_MODE_ACTIVATED, false)
    }

    suspend fun isWolfWidgetFull(): Boolean = withContext(Dispatchers.IO) {
        return@withContext if (sharedPreferences.contains(IS_WOLF_WIDGET_FULL)) {
            sharedPreferences.getBoolean(IS_WOLF_WIDGET_FULL, true)
        } else {
            true
        }
    }

    suspend fun setShowInactiveHint(show: Boolean) = withContext(Dispatchers.IO) {
        sharedPreferences.edit { putBoolean(SHOW_INACTIVE_HINT, show) }
    }

    suspend fun setShowSuspendedHint(show: Boolean) = withContext(Dispatchers.IO) {
        sharedPreferences.edit { putBoolean(SHOW_SUSPENDED_HINT, show) }
    }

    suspend fun setWolfCardBottomSheetSeen(type: WolfCardBottomSheetType) = withContext(Dispatchers.IO) {
        sharedPreferences.edit { putBoolean(type.value, true) }
    }

    /**
     * Only ever sets true; in this class only clearWolfSharedPreferences turns it back off.
     */
    suspend fun setWolfDarkModeActivated() = withContext(Dispatchers.IO) {
        sharedPreferences.edit { putBoolean(IS_WOLF_DARK_MODE_ACTIVATED, true) }
    }

    suspend fun setWolfWidgetFull(full: Boolean) = withContext(Dispatchers.IO) {
        sharedPreferences.edit { putBoolean(IS_WOLF_WIDGET_FULL, full) }
    }

    companion object {
        private const val IS_WOLF_DARK_MODE_ACTIVATED = "IS_WOLF_DARK_MODE_ACTIVATED"
        private const val IS_WOLF_WIDGET_FULL = "IS_WOLF_WIDGET_FULL"
        private const val SHOW_INACTIVE_HINT = "SHOW_INACTIVE_HINT"
        private const val SHOW_SUSPENDED_HINT = "SHOW_SUSPENDED_HINT"
        private const val WOLF_SHARED_PREFS = "WOLF_SHARED_PREFS"
    }
}
