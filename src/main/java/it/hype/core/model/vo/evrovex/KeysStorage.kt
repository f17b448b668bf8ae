/*
 * Persists a private and public key pair in app-private SharedPreferences. The preferences are
 * opened lazily through a Context taken from Koin.
 */
package it.hype.core.model.vo.evrovex

import android.content.Context
import android.content.SharedPreferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object KeysStorage : KoinComponent {
    private const val PRIVATE = "Private"
    private const val PUBLIC = "Public"
    private const val KEY_SHARED_ID = "Shared prefs keys"

    /**
     * Koin must already be started before the first call that touches these preferences.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        get<Context>().getSharedPreferences(KEY_SHARED_ID, Context.MODE_PRIVATE)
    }

    /**
     * Returns null unless both keys are stored.
     */
    fun getKeys(): Pair<String, String>? {
        val private = sharedPrefs.getString(PRIVATE, null) ?: return null
        val public = sharedPrefs.getString(PUBLIC, null) ?: return null

        return Pair(private, public)
    }

    fun saveKeys(privateKey: String, publicKey: String) {
        // The scope function apply returns the editor, and the editor's apply() then writes
        // asynchronously.
        sharedPrefs.edit().apply {
            putString(PRIVATE, privateKey)
            putString(PUBLIC, publicKey)
        }.apply()
    }

    fun clear() {
        sharedPrefs.edit().clear().apply()
    }

}
