/*
 * Persists two dashboard flags in a private SharedPreferences file: whether the dashboard is in
 * its empty state and whether data is visible. Every getter and setter switches to the IO
 * dispatcher, but the clear call runs on the caller's thread.
 */
package it.hype.core.data_sources

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DashboardDataSource(context: Context) {

    companion object {
        private const val DASHBOARD_SHARED_PREF = "DASHBOARD_SHARED_PREF"
        private const val IS_EMPTY_STATE = "IS_EMPTY_STATE"
        private const val IS_DATA_VISIBLE = "IS_DATA_VISIBLE"
    }

    private val sharedPreferences = context.getSharedPreferences(DASHBOARD_SHARED_PREF, Context.MODE_PRIVATE)

    suspend fun isEmptyState(): Boolean? =
        withContext(Dispatchers.IO) {
            // The contains check tells a flag that was never set (null) from a stored false, since
            // getBoolean alone returns the default false for both.
            if (sharedPreferences.contains(IS_EMPTY_STATE)) {
                sharedPreferences.getBoolean(IS_EMPTY_STATE, false)
            } else {
                null
            }
        }

    /**
     * Clears the whole file, so the data-visible flag is reset as well and isDataVisible falls
     * back to true.
     */
    fun clearEmptyStateSharedPreference() {
        sharedPreferences.edit { clear() }
    }

    suspend fun isDataVisible() = withContext(Dispatchers.IO) {
        sharedPreferences.getBoolean(IS_DATA_VISIBLE, true)
    }

    suspend fun setEmptyState(isEmptyState: Boolean) =
        withContext(Dispatchers.IO) {
            // Without commit = true the edit is applied asynchronously, so the value may not be on
            // disk yet when this returns.
            sharedPreferences.edit {
                putBoolean(IS_EMPTY_STATE, isEmptyState)
            }
        }

    suspend fun setDataVisible(isDataVisible: Boolean) =
        withContext(Dispatchers.IO) {
            sharedPreferences.edit {
                putBoolean(IS_DATA_VISIBLE, isDataVisible)
            }
        }
}
