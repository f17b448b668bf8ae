/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, and exchanges the
 * ciphertext as Base64 without line breaks. Each public call first derives a key from the given
 * secret into the shared fields, then builds a cipher from that key. Any failure is logged through
 * Timber and becomes a null result.
 */
package it.hype.core.generics

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

//AES/ECB/PKCS5Padding
object AESUtils {
    private var secretKey: SecretKeySpec? = null
    private lateinit var key: ByteArray

    private fun setKey(mysecret: String) {
        try {
            key = mysecret.toByteArray(Charset.forName("UTF-8"))
            // SHA-1 yields 20 bytes. Keeping the first 16 gives a 128-bit AES key, so a secret of
            // any length maps to a valid key size.
            key = MessageDigest.getInstance("SHA-1").digest(key)
            key = key.copyOf(16)
            secretKey = SecretKeySpec(key, "AES")
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e.localizedMessage)
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e.localizedMessage)
        }
    }

    fun decrypt(strToDecrypt: String?, secret: String): String? {
        try {
            setKey(secret)
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKey)
            // The input is Base64 decoded and the decrypted bytes are read as UTF-8. A null input,
            // bad Base64 or a padding failure ends in the catch block and returns null.
            return String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
        return null
    }

    fun encrypt(strToEncrypt: String, secret: String): String? {
        try {
            setKey(secret)
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            return Base64.encodeToString(cipher.doFinal(strToEncrypt.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
        return null
    }
}
