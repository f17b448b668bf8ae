/*
 * Implements SaveAndGetData on androidx EncryptedSharedPreferences, which encrypts both key names
 * and values with a master key held in the Android Keystore. The master key is set here to AES-GCM
 * 256 under the library's default alias. If construction throws, EncSharedPrefs catches it and
 * uses OldestAndroidEncSharedPrefs instead.
 */
package it.hype.core.generics.security

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

@RequiresApi(Build.VERSION_CODES.M)
class JetpackAndroidEncSharedPrefs (val context: Context): SaveAndGetData {

    private val OLD_AUTH_PREFS = "OLD_AUHT_PRESS"
    private val MASTER_KEY_ALIAS = "_androidx_security_master_key_"

    /**
     * It is nullable only by type: init always assigns it, or throws.
     */
    private var sharedPreferences: SharedPreferences?

    init {
        // MasterKey.Builder checks the custom spec against its own alias, which defaults to this
        // value, and requires GCM, no padding and a 256-bit key. Changing any of these makes build
        // throw.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        val masterKeyAlias = MasterKey.Builder(context).setKeyGenParameterSpec(
            keyGenParameterSpec
        ).build()
        // AES256_SIV encrypts key names deterministically, so the same key always maps to the same
        // stored name and lookups work. Values get AES256_GCM.
        sharedPreferences = EncryptedSharedPreferences.create(
            context,
            OLD_AUTH_PREFS,
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    override fun clear() {
        // clear uses apply, which writes asynchronously, while delete and save use commit, which
        // writes before returning.
        sharedPreferences?.edit()?.clear()?.apply()
    }

    override fun contains(key: String): Boolean {
        return sharedPreferences?.contains(key) ?: false
    }

    override fun delete(key: String) {
        sharedPreferences?.edit()?.apply {
            remove(key)
            commit()
        }
    }

    /**
     * defaultValue is returned when the key is absent.
     */
    override fun get(key: String, defaultValue: String?): String?  {
        return sharedPreferences?.getString(key, defaultValue)
    }

    override fun save(key: String, value: String?) {
        sharedPreferences?.edit()?.apply {
            putString(key, value)
            commit()
        }
    }

}
