/*
 * Creates mnemonics and seeds with bitcoinj's MnemonicCode and PBKDF2SHA512. The constructor loads
 * one MnemonicCode per supported locale into a read-only map. createMnemonic turns fresh random
 * entropy into words for a locale, and createSeed stretches a word list into seed bytes.
 */
package org.mivolia.impl;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;
import org.bitcoinj.crypto.PBKDF2SHA512;
import org.mivolia.MnemonicFactory;
import org.mivolia.SeedFactory;
import org.mivolia.WordListProvider;
import org.mivolia.domain.MnemonicWords;
import org.mivolia.domain.Seed;
import org.mivolia.impl.domain.DomainFactory;

class MnemonicFactoryImpl implements MnemonicFactory, SeedFactory {

    /**
     * 16 bytes is 128 bits of entropy; with the 4-bit checksum that MnemonicCode adds, that makes
     * 132 bits, or 12 words of 11 bits each.
     */
    private static final int ENTROPY_SIZE = 16;

    private static final Random RND = new SecureRandom();

    private final Map<Locale, MnemonicCode> mnemonicCodes;

    private final NetworkParameters params;

    public MnemonicFactoryImpl(final NetworkParameters params, final WordListProvider wordListProvider) {
        this.params = params;
        try {
            final Map<Locale, MnemonicCode> mnemonicCodes = new HashMap<>();
            for (final Locale locale : wordListProvider.getSupportedLocales()) {
                mnemonicCodes.put(locale,
                        new MnemonicCode(wordListProvider.getWordListStream(locale), null));
            }
            this.mnemonicCodes = Collections.unmodifiableMap(mnemonicCodes);
        } catch (final IOException e) {
            // A word list that cannot be read fails the whole construction rather than leaving
            // that locale out.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MnemonicWords createMnemonic(final Locale locale) {
        final byte[] entropy = new byte[ENTROPY_SIZE];
        RND.nextBytes(entropy);

        try {
            MnemonicCode code = this.mnemonicCodes.get(locale);
            // Unknown locales fall back to English, so Locale.ENGLISH must be among the supported
            // locales.
            if (code == null) {
                code = this.mnemonicCodes.get(Locale.ENGLISH);
            }
            return DomainFactory.getInstance(this.params).createMnemonic(code.toMnemonic(entropy));
        } catch (final MnemonicException.MnemonicLengthException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public Seed createSeed(final MnemonicWords words) {
        final StringBuilder passphrase = new StringBuilder();
        for (final String word : words.getWords()) {
            if (passphrase.length() > 0) {
                passphrase.append(" ");
            }
            passphrase.append(word);
        }

        // Uses the salt "mnemonic", 2048 iterations and a 32-byte output; no extra passphrase is
        // added to the salt.
        final byte[] seed = PBKDF2SHA512.derive(passphrase.toString(),
                "mnemonic", 2048, Seed.SEED_LENGTH);
        // The seed is marked as not encrypted, which is what KeyGeneratorImpl requires of its
        // input.
        return DomainFactory.getInstance(this.params).getSeed(seed, false);
    }
}
