/*
 * Encrypts and decrypts a password string with bitcoinj's KeyCrypterScrypt, deriving the AES key
 * by scrypt from a key string and a long salt. Encryption places the initialisation vector in
 * front of the ciphertext, and decryption splits that layout apart again. Both directions rebuild
 * the crypter and rerun key derivation on every call.
 */
package org.mivolia.impl;

import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;

import org.bitcoinj.crypto.EncryptedData;
import org.bitcoinj.crypto.KeyCrypter;
import org.bitcoinj.crypto.KeyCrypterException;
import org.bitcoinj.crypto.KeyCrypterScrypt;
import org.bitcoinj.wallet.Protos;
import org.mivolia.PasswordEncrypter;
import org.mivolia.WrongCredentiasException;
import org.spongycastle.crypto.params.KeyParameter;

class PasswordEncrypterImpl implements PasswordEncrypter {

    /**
     * Scrypt cost parameters; changing N, R or P changes the derived key, so data encrypted before
     * such a change would no longer decrypt.
     */
    private static final int N = 1024;

    private static final int R = 8;

    private static final int P = 8;

    private static KeyCrypter createCrypter(final long salt) {
        final Protos.ScryptParameters.Builder scryptParametersBuilder = Protos.ScryptParameters.newBuilder();
        // The salt is the decimal text of the long as UTF-8 bytes, so salt 42 becomes the two
        // bytes of "42".
        scryptParametersBuilder.setN(N).setP(P).setR(R)
                .setSalt(ByteString.copyFromUtf8(String.valueOf(salt)));

        return new KeyCrypterScrypt(scryptParametersBuilder.build());
    }

    @Override
    public String decryptPassword(final byte[] encodedPassword, final long password, final String key) {
        // The long argument is used as the scrypt salt, so it must match the salt given to
        // encryptPassword.
        final KeyCrypter crypter = createCrypter(password);
        final KeyParameter keyParameters = crypter.deriveKey(key);
        // the first 16 bytes hold the IV, the rest the encrypted data
        final byte[][] parts = Utils.splitBytes(encodedPassword, 16);
        final byte[] aesIv = parts[0];
        final byte[] raw = parts[1];
        final EncryptedData data = new EncryptedData(aesIv, raw);

        try {
            final byte[] bytes = crypter.decrypt(data, keyParameters);
            return new String(bytes, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        } catch (final KeyCrypterException e) {
            // A decryption failure, such as one caused by a wrong key, surfaces as
            // WrongCredientasException.
            throw new WrongCredentiasException(e);
        }
    }

    @Override
    public byte[] encryptPassword(final String password, final long salt,
                                  final String key) {
        final KeyCrypter crypter = createCrypter(salt);
        final KeyParameter keyParameters = crypter.deriveKey(key);
        try {
            final EncryptedData data = crypter.encrypt(password.getBytes("UTF-8"), keyParameters);
            return Utils.joinBytes(data.initialisationVector, data.encryptedBytes);
        } catch (final UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
