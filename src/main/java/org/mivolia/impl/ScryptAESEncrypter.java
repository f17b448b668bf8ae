/*
 * Derives an AES key from a password with scrypt and uses it to encrypt or decrypt byte arrays in
 * CBC mode with PKCS5 padding. The encrypt and decrypt entry points either supply the shared SALT
 * or take a caller's salt. They then call generateKey, which caches derived keys per password and
 * salt in a map shared by every caller of the single INSTANCE, and pass the key to aesEncrypt or
 * decryptAes. Encryption gets its Cipher from the SC or BC provider, while decryption uses the
 * default provider lookup.
 */
package org.mivolia.impl;

import com.lambdaworks.crypto.SCrypt;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.text.Normalizer;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.mivolia.InvalidCredentialsException;
import org.spongycastle.pqc.math.linearalgebra.ByteUtils;

class ScryptAESEncrypter {

    // Scrypt cost parameters
    private static final int N = 16384;
    private static final int R = 8;
    private static final int P = 1;

    // Scrypt derived key length
    private static final int DKLEN = 32;

    // Scrypt salt, notice this is the same for all the app
    private static final byte[] SALT = Utils.getBytesFromString("B1tc01n");

    // Aes/CBC/Pkcs5Padding with dynamic key
    private static final String AES_ALGORITHM = "AES/CBC/PKCS5Padding";

    // Aes/CBC uses a fixed iv
    private static final IvParameterSpec IV = new IvParameterSpec(
            Utils.getBytesFromString(
                    "Squ4dr0n3rul3z!!"
            ));

    private static final ScryptAESEncrypter INSTANCE = new ScryptAESEncrypter();

    /**
     * Maps the hex SHA-256 of password and salt to the derived key. Every read and write happens
     * under the instance's lock.
     */
    private final java.util.Map<String, byte[]> cachedScryptKeys = new WeakHashMap<String, byte[]>();

    private ScryptAESEncrypter() {
    }

    /**
     * A key derived from a wrong password usually leaves invalid padding after the last block, so
     * BadPaddingException is reported as InvalidCredentialsException. Other checked failures
     * become IllegalArgumentException, and unchecked ones pass through unchanged.
     */
    static byte[] decryptAes(byte[] cipherText, byte[] dKey) {
        try {
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dKey, "AES"), IV);

            return cipher.doFinal(cipherText);
        } catch (BadPaddingException e) {
            throw new InvalidCredentialsException(e);
        } catch (RuntimeException e) {
            // Rethrown as is so the broader Exception catch below does not wrap it.
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private byte[] aesEncrypt(byte[] plainText, byte[] dKey) {
        try {
            Cipher cipher = getCipher();
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(dKey, "AES"), IV);

            // PKCS5 always adds 1 to 16 bytes, so a 64-byte plaintext encrypts to 80 bytes.
            return cipher.doFinal(plainText);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    static ScryptAESEncrypter getInstance() {
        return INSTANCE;
    }

    private byte[] generateKey(String password, byte[] salt) {
        String threadName = Thread.currentThread().getName();
        System.out.println(String.format("[SCRYPT] Thread %s, Generating key from password", threadName));

        String cacheKey = this.getCacheKey(password, salt);

        byte[] dKey;
        // The map is read under the lock because WeakHashMap is not thread-safe.
        synchronized (this) {
            dKey = this.cachedScryptKeys.get(cacheKey);
        }
        if (dKey == null) {
            // Checks again under the lock because another thread may have stored the key between
            // the two blocks. The slow scrypt call runs while holding the lock, so other threads
            // asking for any key wait for it.
            synchronized (this) {
                dKey = this.cachedScryptKeys.get(cacheKey);
                if (dKey == null) {
                    System.out.println(String.format("[SCRYPT] Thread %s, Key not found, generating a new one", threadName));

                    long stime = System.currentTimeMillis();
                    try {
                        // Utils.getBytesFromString NFC-normalizes the password just as getCacheKey
                        // does, so the cache entry and the derived key agree for differently
                        // composed inputs.
                        dKey = SCrypt.scrypt(Utils.getBytesFromString(password), salt, N, R, P, DKLEN);
                        this.cachedScryptKeys.put(cacheKey, dKey);
                    } catch (GeneralSecurityException e) {
                        throw new RuntimeException(e);
                    }
                    System.out.println(String.format("[SCRYPT] Thread %s, Key not found, generated a new one in %s msec", threadName, (System.currentTimeMillis() - stime)));
                }
            }
        }

        return dKey;
    }

    /**
     * Hashes the NFC, UTF-8 password followed by the salt and returns 64 hex characters, so the
     * map's keys never hold the password text itself.
     */
    private String getCacheKey(String password, byte[] salt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(Normalizer.normalize(password, Normalizer.Form.NFC).getBytes(StandardCharsets.UTF_8));
            digest.update(salt);

            return ByteUtils.toHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    private Cipher getCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        String[] cipherProviders = {"SC", "BC"};
        Cipher cipher = null;
        // Each provider is tried in turn and a later success replaces an earlier one, so when both
        // are installed the BC cipher is returned. A missing provider only leaves cipher
        // unchanged.
        for (String provider : cipherProviders) {
            try {
                cipher = Cipher.getInstance(AES_ALGORITHM, provider);
            } catch (NoSuchProviderException | SecurityException e) {
                // Ignored
            }
        }

        if (cipher == null) {
            throw new IllegalArgumentException("No such cipher provider");
        }

        return cipher;
    }

    byte[] decrypt(byte[] plainText, String password) {
        return this.decryptWithSalt(plainText, password, SALT);
    }

    byte[] decryptWithSalt(byte[] plainText, String password, byte[] salt) {
        byte[] dKey = this.generateKey(password, salt);

        return decryptAes(plainText, dKey);
    }

    byte[] encrypt(byte[] plainText, String password) {
        return this.encryptWithSalt(plainText, password, SALT);
    }

    byte[] encryptWithSalt(byte[] plainText, String password, byte[] salt) {
        byte[] dKey = this.generateKey(password, salt);

        return aesEncrypt(plainText, dKey);
    }
}
