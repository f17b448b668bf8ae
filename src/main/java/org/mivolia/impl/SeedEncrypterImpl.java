/*
 * Encrypts or decrypts a Seed's bytes with the shared ScryptAESEncrypter and wraps the result in a
 * new Seed from seedFactory, flagged as encrypted or not to match. Each method first checks the
 * flag, so a seed is never encrypted twice or decrypted while plain. The two-argument forms use
 * the encrypter's application-wide salt. The three-argument forms turn the caller's salt string
 * into NFC UTF-8 bytes, so decryption needs the same salt that was used to encrypt.
 */
package org.mivolia.impl;

import org.mivolia.SeedEncrypter;
import org.mivolia.domain.Seed;
import org.mivolia.impl.domain.SeedFactory;

class SeedEncrypterImpl implements SeedEncrypter {

    private final SeedFactory seedFactory;

    public SeedEncrypterImpl(SeedFactory seedFactory) {
        this.seedFactory = seedFactory;
    }

    @Override
    public Seed decrypt(Seed seed, String password) {
        if (!seed.isEncrypted()) {
            throw new IllegalArgumentException("Seed already decrypted");
        }

        // A wrong password surfaces here as InvalidCredentialsException from the encrypter.
        byte[] plainText = ScryptAESEncrypter.getInstance().decrypt(seed.toByteArray(), password);
        return seedFactory.getSeed(plainText, false);
    }

    @Override
    public Seed encrypt(Seed seed, String password) {
        if (seed.isEncrypted()) {
            throw new IllegalArgumentException("Seed already encrypted");
        }

        byte[] encryptedSeed = ScryptAESEncrypter.getInstance().encrypt(seed.toByteArray(), password);
        return seedFactory.getSeed(encryptedSeed, true);
    }

    @Override
    public Seed decrypt(Seed seed, String password, String salt) {
        if (!seed.isEncrypted()) {
            throw new IllegalArgumentException("Seed already decrypted");
        }

        byte[] passwordBytes = ScryptAESEncrypter.getInstance().decryptWithSalt(seed.toByteArray(), password, Utils.getBytesFromSalt(salt));
        return seedFactory.getSeed(passwordBytes, false);
    }

    @Override
    public Seed encrypt(Seed seed, String password, String salt) {
        if (seed.isEncrypted()) {
            throw new IllegalArgumentException("Seed already encrypted");
        }

        byte[] passwordBytes = ScryptAESEncrypter.getInstance().encryptWithSalt(seed.toByteArray(), password, Utils.getBytesFromSalt(salt));
        return seedFactory.getSeed(passwordBytes, true);
    }
}
