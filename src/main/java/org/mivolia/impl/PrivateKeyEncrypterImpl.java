/*
 * Encrypts and decrypts private keys by passing their raw bytes through the shared
 * ScryptAESEncrypter and rebuilding the domain object with the KeyFactory. The salted overloads
 * convert the salt with Utils.getBytesFromSalt and call the salted encrypter methods.
 */
package org.mivolia.impl;

import org.mivolia.PrivateKeyEncrypter;
import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.EncryptedPrivateKey;
import org.mivolia.impl.domain.KeyFactory;

class PrivateKeyEncrypterImpl implements PrivateKeyEncrypter {

    private final KeyFactory keyFactory;

    public PrivateKeyEncrypterImpl(final KeyFactory keyFactory) {
        this.keyFactory = keyFactory;
    }

    @Override
    public BIP32PrivateKey decrypt(final EncryptedPrivateKey key, final String password) {
        // Here createPrivateKey receives raw decrypted bytes rather than a derived key, so it
        // relies on those bytes being exactly what toByteArray produced in encrypt.
        return this.keyFactory.createPrivateKey(ScryptAESEncrypter.getInstance().decrypt(key.toByteArray(), password));
    }

    @Override
    public EncryptedPrivateKey encrypt(final BIP32PrivateKey key, final String password) {
        return this.keyFactory.createEncryptedPrivateKey(ScryptAESEncrypter.getInstance().encrypt(key.toByteArray(), password));
    }

    @Override
    public BIP32PrivateKey decrypt(final EncryptedPrivateKey key, final String password, final String salt) {
        return this.keyFactory.createPrivateKey(ScryptAESEncrypter.getInstance().decryptWithSalt(key.toByteArray(), password, Utils.getBytesFromSalt(salt)));
    }

    @Override
    public EncryptedPrivateKey encrypt(final BIP32PrivateKey key, final String password, final String salt) {
        return this.keyFactory.createEncryptedPrivateKey(ScryptAESEncrypter.getInstance().encryptWithSalt(key.toByteArray(), password, Utils.getBytesFromSalt(salt)));
    }
}
