/*
 * Keeps a single session timestamp in a private preferences file. Reads, writes and clears all go
 * through one fixed key.
 */
package it.hype.core.data_sources

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SessionDataSource(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SESSION_DB_NAME, Context.MODE_PRIVATE)

    /**
     * Returns 0 when no time has been stored yet.
     */
    fun getLogTime() = sharedPreferences.getLong(KEY, 0)

    fun logTime(logTime: Long) = sharedPreferences.edit {
        putLong(KEY, logTime)
    }

    fun clear() {
        // Clearing writes 0 instead of removing the key, so getLogTime returns 0 whether the
        // session was cleared or never stored.
        logTime(0L)
    }

    companion object {
        private const val SESSION_DB_NAME = "session_db"
        private const val KEY = "session_key"
    }
}
