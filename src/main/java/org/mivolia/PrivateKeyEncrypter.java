/*
 * Contract for password-based encryption and decryption of BIP32 private keys, with each direction
 * offered with and without an explicit salt string.
 */
package org.mivolia;

import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.EncryptedPrivateKey;

public interface PrivateKeyEncrypter {

    BIP32PrivateKey decrypt(EncryptedPrivateKey key, String password);

    EncryptedPrivateKey encrypt(BIP32PrivateKey key, String password);

    BIP32PrivateKey decrypt(EncryptedPrivateKey key, String password, String salt);

    EncryptedPrivateKey encrypt(BIP32PrivateKey key, String password, String salt);
}
