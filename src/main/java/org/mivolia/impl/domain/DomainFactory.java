/*
 * Builds domain objects for one bitcoinj network: keys, seeds, mnemonics, encrypted blobs and
 * transaction builders. The network parameters passed to getInstance are kept and used wherever a
 * DeterministicKey is deserialized or serialized; the other creators just wrap their arguments.
 * Each getInstance call makes a new factory, and all factories share one static SecureRandom for
 * fresh seeds.
 */
package org.mivolia.impl.domain;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.BIP32PublicKey;
import org.mivolia.domain.EncryptedMnemonicWords;
import org.mivolia.domain.EncryptedPrivateKey;
import org.mivolia.domain.MnemonicWords;
import org.mivolia.domain.Seed;
import org.mivolia.domain.SignData;
import org.mivolia.domain.Transaction;
import org.mivolia.domain.TransactionBuilder;

public final class DomainFactory implements KeyFactory, SeedFactory, TransactionBuilderFactory {
	public static DomainFactory getInstance(NetworkParameters params) {
		return new DomainFactory(params);
	}
	public EncryptedMnemonicWords createEncryptedMnemonic(byte[] bytes) {
		return new EncryptedMnemonicWordsImpl(bytes);
	}
	@Override
	public EncryptedPrivateKey createEncryptedPrivateKey(byte[] bytes) {
		return new EncryptedPrivateKeyImpl(bytes);
	}
	public MnemonicWords createMnemonic(List<String> words) {
		return new MnemonicWordsImpl(words);
	}
	@Override
	public BIP32PrivateKey createPrivateKey(byte[] rawKey) {
		return createPrivateKey(DeterministicKey.deserialize(params, rawKey));
	}
	@Override
	public BIP32PrivateKey createPrivateKey(DeterministicKey rawKey) {
		return new BIP32PrivateKeyImpl(params, rawKey);
	}
	public BIP32PublicKey createPublicKey(String bip32Key) {
		return new BIP32PublicKeyImpl(bip32Key);
	}
	@Override
	public TransactionBuilder createTransactionBuilder() {
		return new TransactionBuilderImpl();
	}
	@Override
	public Seed getSeed(byte[] seed, boolean isEncrypted) {
		return new SeedImpl(seed, isEncrypted);
	}
	/**
	 * Fills 32 random bytes and wraps them as an unencrypted seed, so the array always passes
	 * SeedImpl's length check.
	 */
	public Seed newSeed() {
		final byte[] seed = new byte[SeedImpl.SEED_32_BYTES];
		RANDOM.nextBytes(seed);
		return getSeed(seed, false);
	}

	/**
	 * Collects one raw transaction and any number of sign-data entries; addSignData and setRaw
	 * return the builder so calls can be chained.
	 */
	private static class TransactionBuilderImpl implements TransactionBuilder {
		public TransactionBuilderImpl() {
			signData = new ArrayList<SignData>();
		}
		@Override
		public TransactionBuilder addSignData(Iterable<Integer> bipPath,
				byte[] dataToSign) {
			signData.add(new SignDataImpl(bipPath, dataToSign));
			return this;
		}
		@Override
		public Transaction build() {
			// TransactionImpl copies the entries into its own list, so clearing this list
			// afterwards leaves the built transaction intact.
			TransactionImpl transaction = new TransactionImpl(raw, signData);
			// Resetting after each build lets the same builder start the next transaction empty;
			// raw stays null unless setRaw is called again.
			signData.clear();
			raw = null;
			return transaction;
		}
		@Override
		public TransactionBuilder setRaw(byte[] rawTransaction) {
			raw = rawTransaction;
			return this;
		}

		private volatile byte[] raw;
		private final List<SignData> signData;
	}

	private DomainFactory(NetworkParameters params) {
		this.params = params;
	}
	
	private final NetworkParameters params;
	private static final SecureRandom RANDOM = new SecureRandom();
}
