/*
 * Stores string values, such as URLs, in a private preferences file and reads them back by key
 * with a caller-supplied fallback. getBuyOnAssistance is a lookup of one fixed key through
 * getValue.
 */
package it.hype.core.data_sources

import android.content.Context
import android.content.SharedPreferences

class UrlsStaticDataSource(
    private val context: Context
){

    private fun getPreferences(): SharedPreferences =
        context.getSharedPreferences(STATIC_URL_PREFERENCES, Context.MODE_PRIVATE)

    fun addMap(map: Map<String, String>) {

        // All entries go into one editor and are applied once. Keys not in the map keep their
        // earlier values.
        val editor = getPreferences().edit()
        map.forEach { editor.putString(it.key, it.value) }
        editor.apply()
    }

    fun getValue(key: String, defaultValue: String): String {

        // The elvis operator only satisfies the nullable return type of getString. A missing key
        // already yields defaultValue.
        return getPreferences().getString(key, defaultValue) ?: defaultValue
    }

    fun getBuyOnAssistance(defaultValue: String): String {
        return getValue(BUYON_ASSISTANCE, defaultValue)
    }

    companion object {

        private const val BUYON_ASSISTANCE = "BUYON_ASSISTANCE"
        private const val STATIC_URL_PREFERENCES = "static_url_preferences"
    }
}
