/*
 * Keeps CRM content and its version as strings in a private SharedPreferences file, and every read
 * and write runs on the IO dispatcher so suspend callers never touch disk on their own thread.
 * Content and version are independent keys saved by separate calls, so a caller that needs them to
 * match must save both.
 */
package it.hype.core.data_sources

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrmLocalDataSource(context: Context) {

    companion object {
        private const val CRM_SHARED_PREF = "CRM_SHARED_PREF"
        private const val CRM_CONTENT = "CRM_CONTENT"
        private const val CRM_VERSION = "CRM_VERSION"
    }

    private val sharedPreferences = context.getSharedPreferences(CRM_SHARED_PREF, Context.MODE_PRIVATE)

    /**
     * Returns null until saveLocalCrmContent has stored a value.
     */
    suspend fun getLocalCrmContent(): String? =
        withContext(Dispatchers.IO) {
            sharedPreferences.getString(CRM_CONTENT, null)
        }

    suspend fun saveLocalCrmContent(crmContent: String) =
        withContext(Dispatchers.IO) {
            // commit = true writes synchronously and blocks until the value is on disk, which is
            // why the edit runs inside the IO context.
            sharedPreferences.edit(commit = true) {
                putString(CRM_CONTENT, crmContent)
            }
        }

    suspend fun getLocalCrmVersion(): String? =
        withContext(Dispatchers.IO) {
            sharedPreferences.getString(CRM_VERSION, null)
        }

    suspend fun saveLocalCrmVersion(localCrmVersion: String) =
        withContext(Dispatchers.IO) {
            sharedPreferences.edit(commit = true) {
                putString(CRM_VERSION, localCrmVersion)
            }
        }
}
