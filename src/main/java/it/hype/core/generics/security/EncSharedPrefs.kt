/*
 * Holds one SaveAndGetData backend and forwards calls to it. get and save create the backend on
 * demand from the Koin-provided Context. clear, contains and delete do nothing, or return false,
 * until a backend exists.
 */
package it.hype.core.generics.security

import android.content.Context
import android.os.Build
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object EncSharedPrefs: KoinComponent {

    private var saveAndGetData: SaveAndGetData? = null

    fun clear() {
        saveAndGetData?.clear()
    }


    fun contains(key: String): Boolean {
        return saveAndGetData?.contains(key) ?: false
    }

    fun delete(key: String) {
        saveAndGetData?.delete(key)
    }

    fun get(key: String, defaultVal: String? = null): String? {
        if(saveAndGetData==null) initSharedPrefs(get<Context>())
        return saveAndGetData?.get(key, defaultVal)
    }

    /**
     * From API 23 the Jetpack store is tried first, and any exception from its constructor falls
     * back to the older store. forceOldest skips the Jetpack store. Calling this again replaces
     * the current backend.
     */
    fun initSharedPrefs(context: Context, forceOldest: Boolean = false) {
        saveAndGetData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !forceOldest) {
            try {
                JetpackAndroidEncSharedPrefs(context)
            } catch (e: Exception) {
                OldestAndroidEncSharedPrefs(context)
            }
        } else {
            OldestAndroidEncSharedPrefs(context)
        }

    }

    fun save(key: String, value: String?) {
        if(saveAndGetData==null) initSharedPrefs(get<Context>())
        saveAndGetData?.save(key, value)
    }
}
