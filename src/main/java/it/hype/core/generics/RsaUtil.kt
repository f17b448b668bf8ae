/*
 * Wraps the JCA for 2048-bit RSA key generation, PKCS#1 v1.5 encryption and SHA256withRSA
 * signatures, passing keys and payloads as Base64 strings. generateKeys emits PKCS#8 private and
 * X.509 public encodings, which loadPrivateKey and loadPublicKey parse back into key objects for
 * the other methods. tripleDESDecrypt uses a private key to unwrap an RSA-encrypted DESede key and
 * then decrypts hex data with it. The one-argument sign reads its key pair from KeysStorage and
 * creates and saves a pair on first use.
 */
package it.hype.core.generics

import android.util.Base64
import it.hype.core.model.vo.evrovex.KeysStorage
import it.hype.core.oldcore.crypto.CryptoUtility
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object RsaUtil {
    private const val KEY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA256withRSA"

    fun generateKeyPair(): KeyPair {
        val keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM)
        // With a 2048-bit modulus and PKCS#1 padding, encrypt accepts at most 245 UTF-8 bytes of
        // plaintext (256 − 11); longer input makes doFinal throw.
        keyPairGenerator.initialize(2048)
        return keyPairGenerator.generateKeyPair()
    }

    fun generateKeys(): Pair<String, String> {
        val keyPair = generateKeyPair()
        // The pair's first item is the private key; sign(data) depends on this order when it
        // destructures the stored keys.
        val privateKey = Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP)
        val publicKey = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
        return Pair(privateKey, publicKey)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(plainText: String, publicKey: PublicKey): String {
        // Each call builds its own Cipher, so calls share no cipher state.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String, privateKey: PrivateKey): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decodedBytes = Base64.decode(cipherText, Base64.NO_WRAP)
        val decryptedBytes = cipher.doFinal(decodedBytes)
        return String(decryptedBytes, StandardCharsets.UTF_8)
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    fun sign(plainText: String, privateKey: PrivateKey): String {
        val signature = Signature.getInstance(SIGNATURE_ALGORITHM)
        signature.initSign(privateKey)
        signature.update(plainText.toByteArray(StandardCharsets.UTF_8))
        // Base64.DEFAULT wraps lines and adds a trailing newline, so a 256-byte signature becomes
        // 344 characters spread over several lines; verify decodes with the same flag.
        return Base64.encodeToString(signature.sign(), Base64.DEFAULT)
    }

    @Throws(Exception::class)
    fun verify(plainText: String, signature: String, publicKey: PublicKey): Boolean {
        val sig = Signature.getInstance(SIGNATURE_ALGORITHM)
        sig.initVerify(publicKey)
        sig.update(plainText.toByteArray(StandardCharsets.UTF_8))
        // A mismatch returns false, but a malformed key or badly encoded input throws instead.
        return sig.verify(Base64.decode(signature, Base64.DEFAULT))
    }

    fun loadPrivateKey(key64: String): PrivateKey {
        // Expects PKCS#8 DER bytes, such as the private half from generateKeys.
        val keySpec = PKCS8EncodedKeySpec(Base64.decode(key64, Base64.NO_WRAP))
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(keySpec)
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun loadPublicKey(key64: String): PublicKey {
        val keySpec = X509EncodedKeySpec(Base64.decode(key64, Base64.NO_WRAP))
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(keySpec)
    }

    fun tripleDESDecrypt(privateKey: PrivateKey, encryptKey: String, encryptText: String): String? {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decodedBytes = Base64.decode(encryptKey, Base64.NO_WRAP)
        val decryptedBytes = cipher.doFinal(decodedBytes)
        // Turns the unwrapped bytes into hex and back, which yields the same bytes; they become
        // the DESede key, so their length must suit DESede.
        val key = CryptoUtility.hexToBytes(CryptoUtility.bytesToHex(decryptedBytes))
        // Needs the "BC" provider to be registered. Because there is no padding, encryptText must
        // decode to a multiple of 8 bytes, and the plaintext comes back as hex with nothing
        // stripped.
        val cipher2 = Cipher.getInstance("DESede/ECB/NOPadding", "BC")
        cipher2.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "DESede"))
        return CryptoUtility.bytesToHex(cipher2.doFinal(CryptoUtility.hexToBytes(encryptText)))
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    fun sign(data: String): ByteArray {
        // If KeysStorage returns null, a new pair is generated and saved, so the first call
        // creates a lasting pair and later calls reuse it.
        val (privateKey, _) = KeysStorage.getKeys() ?: generateKeys().also {
            KeysStorage.saveKeys(it.first, it.second)
        }
        // Returns the UTF-8 bytes of the Base64 signature text, line breaks included, not the raw
        // signature bytes.
        return sign(data, loadPrivateKey(privateKey)).toByteArray(StandardCharsets.UTF_8)
    }
}
