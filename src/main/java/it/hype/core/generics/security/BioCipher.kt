/*
 * Builds an AES/CBC/PKCS7 cipher from a key kept in the Android Keystore under KEY_NAME, creating
 * the key on first use, and uses it to turn strings into Base64 ciphertext or to decrypt a Base64
 * token with a cipher the caller supplies. The key requires user authentication, and the Keystore
 * only lets it be used after the user has authenticated.
 */
package it.hype.core.generics.security

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

private const val KEY_NAME = "fp_key2"
@RequiresApi(Build.VERSION_CODES.M)
private fun getKeyGenParameterSpec(): KeyGenParameterSpec {

    // The purposes, CBC block mode and PKCS7 padding set here must match the transformation built
    // in getCipher, or cipher.init rejects the key.
    return KeyGenParameterSpec.Builder(
        KEY_NAME,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    )
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        .setUserAuthenticationRequired(true).also {
            // setInvalidatedByBiometricEnrollment only exists from API 24. With it, enrolling a
            // new biometric invalidates the key, and initCipher then throws
            // KeyPermanentlyInvalidatedException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.setInvalidatedByBiometricEnrollment(true)
            }
        }
        .build()
}

@RequiresApi(Build.VERSION_CODES.M)
private fun generateSecretKey() {
    // The generated key is saved in the AndroidKeyStore under KEY_NAME. getSecretKey reads it back
    // by alias, so the returned key is not kept.
    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    keyGenerator.init(getKeyGenParameterSpec())
    keyGenerator.generateKey()
}

@RequiresApi(Build.VERSION_CODES.M)
private fun getSecretKey(): SecretKey {
    val keyStore = KeyStore.getInstance("AndroidKeyStore")
    // The AndroidKeyStore instance must be loaded before containsAlias or getKey can be called.
    keyStore.load(null)
    // getKey returns null when nothing is stored under KEY_NAME, and the cast then throws, so
    // the key is generated first when the alias is missing.
    if (!keyStore.containsAlias(KEY_NAME)) {
        generateSecretKey()
    }
    return keyStore.getKey(KEY_NAME, null) as SecretKey
}

@RequiresApi(Build.VERSION_CODES.M)
@Throws(KeyPermanentlyInvalidatedException::class)
fun initCipher(): Cipher {
    val cipher = getCipher()
    val secretKey = getSecretKey()
    // No IV is passed, so the provider picks a random one, readable from cipher.iv.
    cipher.init(Cipher.ENCRYPT_MODE, secretKey)
    return cipher
}

@RequiresApi(Build.VERSION_CODES.M)
private fun getCipher(): Cipher {
    // For example this gives "AES/CBC/PKCS7Padding", the same string used by
    // OldestAndroidEncSharedPrefs.
    val transformation = "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}"
    return Cipher.getInstance(transformation)
}

@RequiresApi(Build.VERSION_CODES.M)
fun encrypt(encryptMe: String?): String {
    // A null input gives "" instead of throwing. Otherwise the UTF-8 bytes are encrypted, and
    // Base64.DEFAULT may add line breaks to the output.
    return encryptMe?.let {
        Base64.encodeToString(
            initCipher().doFinal(it.toByteArray()),
            Base64.DEFAULT
        )
    } ?: ""
}

/**
 * A null cipher gives "", never null. The token is Base64-decoded and the plaintext read as UTF-8,
 * the reverse of encrypt, so the cipher must be in DECRYPT_MODE with the same key and IV.
 */
fun getBioToken(cipher: Cipher?, encodedToken: String): String? {
    return cipher
        ?.doFinal(Base64.decode(encodedToken, Base64.DEFAULT))
        ?.toString(Charsets.UTF_8)
        ?: ""
}
