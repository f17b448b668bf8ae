/*
 * Implements SaveAndGetData on plain SharedPreferences. Each value is AES/CBC-encrypted with a
 * fresh random IV, and each key name goes through HypeBase64.encodeToString. The AES key comes
 * from 16 characters of a random UUID, kept in the same preferences file and loaded at
 * construction. On save a value goes through encryptMsg and then IVHelper.appendIV. On get
 * IVHelper splits it and decryptMsg reverses it.
 */
package it.hype.core.generics.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber
import java.util.UUID

class OldestAndroidEncSharedPrefs (val context: Context) : SaveAndGetData {

    private val OLD_AUTH_PREFS = "OLD_AUHT_PRESS"

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        OLD_AUTH_PREFS,
        Context.MODE_PRIVATE
    )

    /**
     * This initializer runs after sharedPreferences is set, because generateKey reads it.
     * Declaring it above sharedPreferences would break that.
     */
    private var secretKey: SecretKey? = generateKey()


    /**
     * If the separator is missing, iv or data is null and init or doFinal throws. get catches
     * that.
     */
    private fun decryptMsg(encryptedMsg: String, secretKey: SecretKey): String {
        val iv = IVHelper.retrieveIV(encryptedMsg)
        val data = IVHelper.retrieveData(encryptedMsg)

        val cipher = getCipher()
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        val plainText = cipher.doFinal(data)
        return String(plainText)
    }

    private fun encryptMsg(
        plaintext: String,
        secretKey: SecretKey
    ): String {
        val cipher: Cipher = getCipher()
        // Each call gets a new random IV, which must be read before the result is stored.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val iv: ByteArray = cipher.iv
        val encryptedText = Base64.encodeToString(cipher.doFinal(plaintext.toByteArray()), Base64.DEFAULT)
        return IVHelper.appendIV(source = encryptedText, iv = iv)
    }

    private fun generateKey(): SecretKey? {
        var pk: String = sharedPreferences.getString(HypeBase64.encodeToString("gdhd5tdhsiw6utdm"), "")!!
        // An empty result means no key has been stored yet. The key is then created and committed
        // at once.
        if (pk == "") {
            pk = generateRandomKey()
            val editor = sharedPreferences.edit()
            editor.putString(HypeBase64.encodeToString("gdhd5tdhsiw6utdm"), pk)
            editor.commit()
        }
        // Sixteen ASCII characters give 16 bytes, so the key is AES-128. For example,
        // "123e4567e89b12d3" gives a 16-byte key.
        return SecretKeySpec(pk.toByteArray(), "AES")
    }

    private fun generateRandomKey(): String {
        var uuid = UUID.randomUUID().toString()
        // A UUID string has 32 hex digits once the dashes are removed. The first 16 are kept.
        uuid = uuid.replace("-", "").take(16)
        return uuid
    }

    private fun getCipher(): Cipher {
        val transformation = "AES/CBC/PKCS7Padding"
        return Cipher.getInstance(transformation)
    }

    override fun clear() {
        // This also removes the stored key entry, so a new key is generated and stored.
        sharedPreferences.edit()?.clear()?.apply()
        secretKey = generateKey()
    }

    override fun contains(key: String): Boolean {
        return sharedPreferences.contains(HypeBase64.encodeToString(key))
    }

    override fun delete(key: String) {
        sharedPreferences.edit()?.apply {
            remove(HypeBase64.encodeToString(key))
            commit()
        }
    }

    override fun get(key: String, defaultValue: String?): String? {
        try {
            // If the key is missing, defaultValue itself is passed to decryptMsg. It has no
            // separator, so decryption throws and the catch returns defaultValue. A null default
            // becomes "", which fails in the same way. Values written under an earlier key also
            // end up returning defaultValue.
            return decryptMsg(sharedPreferences.getString(HypeBase64.encodeToString(key), defaultValue)?:"", secretKey!!)
        } catch (e: Exception) {
            timber.log.Timber.d(e)
            return defaultValue
        }
    }

    override fun save(key: String, value: String?) {
        sharedPreferences.edit().apply {
            try {
                // A null value is stored as the encryption of "", so a later get returns "", not
                // the default. If encryption throws, nothing is put but commit still runs, so the
                // previous value stays.
                putString(HypeBase64.encodeToString(key), encryptMsg(value?:"", secretKey!!))
            } catch (e: Exception) {
                Timber.d(e)
            }
            commit()
        }
    }

}
