/*
 * Supplies one random 32-byte key per app install: get128K creates it with SecureRandom on first
 * need, stores it as hex in private SharedPreferences obtained through Koin, and caches it in
 * memory for later calls.
 */
package it.hype.core.oldcore.data

import android.content.Context
import android.content.SharedPreferences
import it.hype.core.oldcore.crypto.CryptoUtility
import java.security.SecureRandom
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object HypeKeyStore : KoinComponent {

    /**
     * Resolved on first use, so the Koin Context must be registered before any method here is
     * called.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        val c: Context = get()
        c.getSharedPreferences("hhhhhhh", Context.MODE_PRIVATE)
    }

    private const val K_K_S_128 = "K_k_s_cento_28"

    /**
     * Once set, get128K returns this copy without reading preferences again.
     */
    private var volatileKey128: ByteArray? = null

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    fun get128K(): ByteArray {
        if (volatileKey128 == null) {
            if (!sharedPreferences.contains(K_K_S_128)) {
                val key = ByteArray(32)
                SecureRandom().nextBytes(key)
                sharedPreferences.edit().putString(K_K_S_128, CryptoUtility.bytesToHex(key)).apply()
                volatileKey128 = key
            } else {
                // Decodes the stored hex, where a 32-byte key takes 64 hex characters.
                volatileKey128 = CryptoUtility.hexToBytes(sharedPreferences.getString(K_K_S_128, ""))

                // Una chiave salvata da 128 byte viene sostituita da una nuova chiave da 32 byte.
                if (volatileKey128?.size == 128) {
                    val key = ByteArray(32)
                    SecureRandom().nextBytes(key)
                    HypeKeyStore.sharedPreferences.edit().putString(K_K_S_128, CryptoUtility.bytesToHex(key)).apply()
                    volatileKey128 = key
                }
            }
        }
        return volatileKey128!!
    }
}
