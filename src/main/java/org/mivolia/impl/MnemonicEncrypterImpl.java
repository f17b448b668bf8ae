/*
 * Encrypts a mnemonic by joining its words with single spaces, turning the text into bytes and
 * passing them to the shared ScryptAESEncrypter. Decryption reverses this: it decodes the bytes as
 * UTF-8 and splits on single spaces. The salted overloads follow the same steps but convert the
 * salt with Utils.getBytesFromSalt and call the salted encrypter methods. Results are wrapped
 * through the DomainFactory fetched for the stored network on each call.
 */
package org.mivolia.impl;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bitcoinj.core.NetworkParameters;
import org.mivolia.MnemonicEncrypter;
import org.mivolia.domain.EncryptedMnemonicWords;
import org.mivolia.domain.MnemonicWords;
import org.mivolia.impl.domain.DomainFactory;

public class MnemonicEncrypterImpl implements MnemonicEncrypter {

    private final NetworkParameters params;

    public MnemonicEncrypterImpl(final NetworkParameters params) {
        this.params = params;
    }

    @Override
    public MnemonicWords decrypt(final EncryptedMnemonicWords words, final String password) {
        final byte[] rawWords = words.toByteArray();
        final byte[] data = ScryptAESEncrypter.getInstance().decrypt(rawWords, password);

        final String result = new String(data, StandardCharsets.UTF_8);
        // Splitting on one space mirrors the join in encrypt. For example, [abandon, ability] is
        // stored as "abandon ability" and comes back as the same two words, but a word that itself
        // contained a space would come back as two words.
        return DomainFactory.getInstance(this.params).createMnemonic(Arrays.asList(result.split(" ")));
    }

    @Override
    public EncryptedMnemonicWords encrypt(final MnemonicWords words, final String password) {
        final StringBuilder data = new StringBuilder();
        for (final String word : words.getWords()) {
            // A separator goes before every word except the first, so no leading or trailing space
            // is stored.
            if (data.length() > 0) {
                data.append(" ");
            }
            data.append(word);
        }

        final byte[] rawWords = Utils.getBytesFromString(data.toString());
        final byte[] result = ScryptAESEncrypter.getInstance().encrypt(rawWords, password);
        return DomainFactory.getInstance(this.params).createEncryptedMnemonic(result);
    }

    @Override
    public MnemonicWords decrypt(final EncryptedMnemonicWords words, final String password,
                                 final String salt) {
        final byte[] rawWords = words.toByteArray();
        final byte[] data = ScryptAESEncrypter.getInstance().decryptWithSalt(rawWords, password,
                Utils.getBytesFromSalt(salt));

        final String result = new String(data, StandardCharsets.UTF_8);
        return DomainFactory.getInstance(this.params).createMnemonic(Arrays.asList(result.split(" ")));
    }

    @Override
    public EncryptedMnemonicWords encrypt(final MnemonicWords words, final String password,
                                          final String salt) {
        final StringBuilder data = new StringBuilder();
        for (final String word : words.getWords()) {
            if (data.length() > 0) {
                data.append(" ");
            }
            data.append(word);
        }

        final byte[] rawWords = Utils.getBytesFromString(data.toString());
        final byte[] result = ScryptAESEncrypter.getInstance().encryptWithSalt(rawWords, password,
                Utils.getBytesFromSalt(salt));
        return DomainFactory.getInstance(this.params).createEncryptedMnemonic(result);
    }
}
