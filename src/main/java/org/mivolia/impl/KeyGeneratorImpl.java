/*
 * Derives one account-level private key from an unencrypted seed through bitcoinj's deterministic
 * key chain, then wraps that key through the KeyFactory.
 */
package org.mivolia.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.wallet.DeterministicKeyChain;
import org.bitcoinj.wallet.DeterministicSeed;
import org.bitcoinj.wallet.KeyChainGroup;
import org.mivolia.KeyGenerator;
import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.Seed;
import org.mivolia.impl.domain.KeyFactory;

class KeyGeneratorImpl implements KeyGenerator {

    private final NetworkParameters parameters;

    private final KeyFactory keyFactory;

    public KeyGeneratorImpl(final NetworkParameters parameters,
                            final KeyFactory keyFactory) {
        this.parameters = parameters;
        this.keyFactory = keyFactory;
    }

    @Override
    public BIP32PrivateKey generateKey(final Seed seed) {
        // Only plain seed bytes can feed the key chain, so an encrypted seed is rejected with
        // IllegalArgumentException.
        if (seed.isEncrypted()) {
            throw new IllegalArgumentException("Seed is encrypted");
        }

        // The seed is built with an empty mnemonic list and the current time as its creation time.
        final DeterministicSeed dseed = new DeterministicSeed(seed.toByteArray(),
                Collections.<String>emptyList(), System.currentTimeMillis());
        final KeyChainGroup keyChainGroup = new KeyChainGroup(this.parameters, dseed);
        final DeterministicKeyChain keyChain = keyChainGroup.getActiveKeyChain();

        // Builds the hardened path 44'/coin'/0'. coin is 0 only when the parameters are the very
        // object that MainNetParams.get() returns, so main net yields 44'/0'/0' and any other
        // network yields 44'/1'/0'.
        final List<ChildNumber> path = Arrays.asList(
                new ChildNumber(44, true),
                new ChildNumber(this.parameters == MainNetParams.get() ? 0 : 1, true),
                ChildNumber.ZERO_HARDENED);
        // Passing true lets the chain create any missing keys along the path.
        final DeterministicKey key = keyChain.getKeyByPath(path, true);
        return this.keyFactory.createPrivateKey(key);
    }
}
