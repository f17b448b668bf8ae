/*
 * Encrypts and decrypts small byte arrays with an RSA key pair kept in the Android Keystore under
 * one fixed alias. encrypt creates the pair on first use, then encrypts with the public key from
 * the pair's certificate. decrypt looks up the private key of the same entry and expects the pair
 * to exist already. Instances come only from create, which loads the Keystore before the private
 * constructor runs. deleteKey removes the pair, so the next encrypt makes a new one.
 */
package com.evrovex.sdk.providers.encryption

import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.evrovex.sdk.foundation.container.Container
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.security.interfaces.RSAPublicKey
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

class KeystoreProvider private constructor(container: Container, private val keyStore: KeyStore) {

    /**
     * Generation, lookup and deletion all use this one alias, so every instance works on the same
     * device-wide key pair.
     */
    private val KEYSTORE_ALIAS: String = "EvrovexKeystoreAlias"
    /**
     * Resolved once at construction; only the pre-M key spec builder uses it.
     */
    private val context: Context = container.resolve(Context::class)

    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        InvalidAlgorithmParameterException::class
    )
    private fun generateKeystoreKeys() {

        // Generation is skipped when the alias already exists, so repeated encrypt calls reuse one
        // pair and earlier ciphertext stays decryptable.
        if (!keyStore.containsAlias(KEYSTORE_ALIAS)) {

            val spec: AlgorithmParameterSpec = getKeyGenParamSpec()
            val keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            keyPairGenerator.initialize(spec)
            // The returned pair is not needed, because the AndroidKeyStore generator stores it
            // under the alias named in the spec.
            keyPairGenerator.generateKeyPair()
        }
    }

    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class
    )
    private fun getCipher(): Cipher {
        // The provider is chosen by API level, and both use the same transformation. PKCS1 padding
        // here must match the padding that the M+ spec allows for the key.
        val provider: String =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) "AndroidOpenSSL" else "AndroidKeyStoreBCWorkaround"
        return Cipher.getInstance("RSA/ECB/PKCS1Padding", provider)
    }

    private fun getKeyGenParamSpec(): AlgorithmParameterSpec {

        val issuer: X500Principal = X500Principal("CN=Evrovex, O=Evrovex Inc.")
        val serialNumber: BigInteger = BigInteger.ONE

        val rightNow: Calendar = Calendar.getInstance()
        // The validity window runs from one day before generation to 100 years after it. For
        // example, a key generated on day D covers D-1 through D plus 100 years.
        rightNow.add(Calendar.DAY_OF_YEAR, -1)

        val lastYear: Calendar = Calendar.getInstance()
        lastYear.add(Calendar.YEAR, 100)

        // Below API 23 the older KeyPairGeneratorSpec is used, which needs a Context. From API 23
        // the spec must list its purposes and paddings explicitly.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            KeyPairGeneratorSpec.Builder(context)

                .setAlias(KEYSTORE_ALIAS)
                .setSubject(issuer)
                .setSerialNumber(serialNumber)

                .setStartDate(rightNow.time)
                .setEndDate(lastYear.time)
                .build()

        } else {

            KeyGenParameterSpec.Builder(
                KEYSTORE_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)

                .setCertificateSubject(issuer)
                .setCertificateSerialNumber(serialNumber)

                .setKeyValidityStart(rightNow.time)
                .setKeyValidityEnd(lastYear.time)
                .build()
        }
    }

    @Throws(
        NoSuchProviderException::class,
        NoSuchAlgorithmException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        UnrecoverableEntryException::class
    )
    private fun getPrivateKey(): PrivateKey {

        val privateKeyEntry: KeyStore.PrivateKeyEntry = getPrivateKeyEntry()
        return privateKeyEntry.privateKey
    }

    @Throws(
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class
    )
    private fun getPrivateKeyEntry(): KeyStore.PrivateKeyEntry {

        // No protection parameter is passed, and the result is cast to a private key entry.
        return keyStore.getEntry(KEYSTORE_ALIAS, null) as KeyStore.PrivateKeyEntry
    }

    @Throws(KeyStoreException::class)
    private fun getPublicKey(): RSAPublicKey {

        val privateKeyEntry: KeyStore.PrivateKeyEntry = getPrivateKeyEntry()
        // The public half is read from the certificate stored with the private key entry.
        return privateKeyEntry.certificate.publicKey as RSAPublicKey
    }

    /** PUBLIC METHODS */

    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        UnrecoverableEntryException::class,
        KeyStoreException::class,
        IOException::class,
        InvalidAlgorithmParameterException::class
    )
    fun decrypt(secret: ByteArray?): ByteArray {

        val pk: PrivateKey = getPrivateKey()
        val cipher: Cipher = getCipher()

        // This uses the private key that pairs with the public key encrypt used.
        cipher.init(Cipher.DECRYPT_MODE, pk)

        val decryptedData: MutableList<Byte> = mutableListOf()
        val cipherInputStream = CipherInputStream(ByteArrayInputStream(secret), cipher)

        // read returns each byte as 0..255 and returns -1 at end of stream; toByte maps values
        // back to signed form, for example 200 becomes -56.
        var nextByte = cipherInputStream.read()
        while (nextByte != -1) {

            decryptedData.add(nextByte.toByte())
            nextByte = cipherInputStream.read()
        }

        return ByteArray(decryptedData.size) {decryptedData[it]}
    }

    fun deleteKey() {

        // After deletion, data encrypted earlier can no longer be decrypted, and the next encrypt
        // generates a fresh pair.
        keyStore.deleteEntry(KEYSTORE_ALIAS)
    }

    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        InvalidAlgorithmParameterException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        IOException::class
    )
    fun encrypt(secret: ByteArray?): ByteArray {

        // This must run before getPublicKey so that the entry exists on first use.
        generateKeystoreKeys()

        val publicKey: RSAPublicKey = getPublicKey()
        val cipher: Cipher = getCipher()

        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        cipherOutputStream.write(secret)
        // close runs the cipher's final step, and RSA emits its whole output there; without it the
        // output would be empty. The output is one modulus-sized block, and PKCS#1 v1.5 limits the
        // input to the modulus length minus 11 bytes.
        cipherOutputStream.close()

        return outputStream.toByteArray()
    }

    companion object {

        @Throws(
            KeyStoreException::class,
            CertificateException::class,
            NoSuchAlgorithmException::class,
            IOException::class
        )
        fun create(container: Container): KeystoreProvider {

            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            // A KeyStore must be loaded before any other call; the AndroidKeyStore type takes null
            // here.
            keyStore.load(null)
            return KeystoreProvider(container, keyStore)
        }
    }
}
