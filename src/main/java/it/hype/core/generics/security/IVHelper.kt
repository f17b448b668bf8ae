/*
 * Packs an IV and a ciphertext into one string and splits them again for
 * OldestAndroidEncSharedPrefs.
 */
package it.hype.core.generics.security

import android.util.Base64

// Stored format: base64(iv) + IV_SEPARATOR + encrypted data
object IVHelper {

    private const val IV_SEPARATOR = "|&&|"

    fun appendIV(source: String, iv: ByteArray): String {
        return Base64.encodeToString(iv, Base64.DEFAULT) + IV_SEPARATOR + source
    }

    /**
     * If the separator is missing, split gives one part and getOrNull(1) is null. A null input
     * also gives null.
     */
    fun retrieveData(dataWithIV: String?): ByteArray? {
        return dataWithIV?.split(IV_SEPARATOR)
            ?.getOrNull(1)
            ?.let {
                Base64.decode(it, Base64.DEFAULT)
            }
    }

    /**
     * Without a separator, the whole string is decoded as the IV.
     */
    fun retrieveIV(dataWithIV: String?): ByteArray? {
        return dataWithIV?.split(IV_SEPARATOR)
            ?.getOrNull(0)?.let {
                android.util.Base64.decode(it, android.util.Base64.DEFAULT)
            }
    }
}
