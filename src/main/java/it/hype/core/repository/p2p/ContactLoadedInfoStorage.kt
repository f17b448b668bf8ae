/*
 * Keeps a Base64-encoded contact JSON in private shared preferences under the object's class name,
 * plus a one-shot reload flag. The preferences are opened lazily through Koin, which must already
 * hold a Context.
 */
package it.hype.core.repository.p2p

import android.content.Context
import android.content.SharedPreferences
import it.hype.core.generics.security.HypeBase64
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ContactLoadedInfoStorage : KoinComponent {
    private val preferences: SharedPreferences by lazy {
        get<Context>().getSharedPreferences("BASE64Contact", Context.MODE_PRIVATE)
    }

    /**
     * Yields the encoded text as it was saved, not decoded, and an empty string when nothing has
     * been saved.
     */
    val base64: String?
        get() = preferences.getString(ContactLoadedInfoStorage::class.java.name, "")

    // Returns true only on the first read; afterwards the flag is cleared
    val forceReload: Boolean
        get() {
            val forceReload = preferences.getBoolean("forceReloadKey_version:1", true)
            preferences.edit().putBoolean("forceReloadKey_version:1", false).apply()
            return forceReload
        }

    fun save(json: String) {
        preferences.edit()
            .putString(ContactLoadedInfoStorage::class.java.name, HypeBase64.encodeToString(json))
            .apply()
    }
}
