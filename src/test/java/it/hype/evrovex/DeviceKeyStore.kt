// Test stand-in for the device's key store, which Robolectric doesn't have: the "AndroidKeyStore" key
// store and RSA key pair generator and the "AndroidKeyStoreBCWorkaround" RSA cipher that the SDK's
// KeystoreProvider asks for, keeping the key pairs in memory and doing the RSA work with the JDK's own.
package it.hype.evrovex

import android.security.keystore.KeyGenParameterSpec
import java.security.AlgorithmParameters
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.CipherSpi

/**
 * Process-wide singleton. The two providers it registers and every Store and Generator instance
 * share one entries map, so a pair generated under an alias is the one the key store later returns
 * for it.
 */
object DeviceKeyStore {

    private val entries = HashMap<String, KeyPair>()

    fun install() {
        // Returns early once the first provider is registered, so calling install before every
        // test adds each provider only once.
        if (Security.getProvider("AndroidKeyStore") != null) return
        // addProvider appends at the lowest preference, so an unqualified request such as
        // getInstance("RSA") still reaches an earlier provider. Only requests naming
        // AndroidKeyStore get Generator, which is also why the plain lookups inside Generator and
        // RsaCipher do not come back to these classes.
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory key store") {
            init {
                // Each entry maps a service type and algorithm to a class name that the JCA
                // instantiates by reflection through a no-argument constructor.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyPairGenerator.RSA", Generator::class.java.name)
            }
        })
        Security.addProvider(object : Provider("AndroidKeyStoreBCWorkaround", "1.0", "JDK's RSA") {
            init {
                put("Cipher.RSA/ECB/PKCS1Padding", RsaCipher::class.java.name)
            }
        })
    }

    /** Stands for the certificate of a generated pair: only its public key is read. */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        /**
         * Both verify overloads return without checking any signature.
         */
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "certificate of $key"
        override fun getPublicKey() = key
    }

    class Store : KeyStoreSpi() {
        /**
         * Each read builds a new PrivateKeyEntry whose one-element chain wraps the stored public
         * key. A missing alias gives null, and protParam is ignored.
         */
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.PrivateKeyEntry(it.private, arrayOf(PublicKeyCertificate(it.public))) }
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.let { PublicKeyCertificate(it.public) }
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Only keys made by Generator can enter the store; importing keys or certificates throws
         * UnsupportedOperationException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        override fun engineAliases() = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = alias in entries
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * load and store do nothing because there is no stream format, so KeyStore.load(null) only
         * marks the store ready for use.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias = ""
        /**
         * Only the spec form is supported, because a key size alone carries no alias to file the
         * pair under.
         */
        override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // The cast throws ClassCastException for any spec other than a KeyGenParameterSpec.
            // Its other settings, such as key size or purposes, are ignored.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun generateKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().also { entries[alias] = it }
    }

    class RsaCipher : CipherSpi() {
        /**
         * Each instance wraps its own cipher from an earlier-registered provider, and the JCA
         * calls are forwarded to it.
         */
        private val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        /**
         * Mode and padding are fixed by the wrapped cipher's transformation, so requests to change
         * them are ignored.
         */
        override fun engineSetMode(mode: String) = Unit
        override fun engineSetPadding(padding: String) = Unit
        override fun engineGetBlockSize() = cipher.blockSize
        override fun engineGetOutputSize(inputLen: Int) = cipher.getOutputSize(inputLen)
        override fun engineGetIV(): ByteArray? = cipher.iv
        override fun engineGetParameters(): AlgorithmParameters? = cipher.parameters
        /**
         * The random source and any parameters are dropped, and only the mode and key reach the
         * wrapped cipher.
         */
        override fun engineInit(opmode: Int, key: Key, random: SecureRandom?) = cipher.init(opmode, key)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameterSpec?, random: SecureRandom?) = cipher.init(opmode, key)
        override fun engineInit(opmode: Int, key: Key, params: AlgorithmParameters?, random: SecureRandom?) = cipher.init(opmode, key)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int): ByteArray? = cipher.update(input, inputOffset, inputLen)
        override fun engineUpdate(input: ByteArray, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.update(input, inputOffset, inputLen, output, outputOffset)
        /**
         * A null input is passed on as an empty array, so a doFinal with no new input finishes the
         * data already buffered.
         */
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray = cipher.doFinal(input ?: ByteArray(0), inputOffset, inputLen)
        override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray, outputOffset: Int) =
            cipher.doFinal(input ?: ByteArray(0), inputOffset, inputLen, output, outputOffset)
    }
}
