/*
 * Wraps a bitcoinj DeterministicKey as a BIP32 private key. The constructor serializes it once,
 * for the given network, into raw bytes, a Base58 private string and a public-key object built
 * from the Base58 public string.
 */
package org.mivolia.impl.domain;

import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.DeterministicKey;
import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.BIP32PublicKey;

public class BIP32PrivateKeyImpl implements BIP32PrivateKey {
	public BIP32PrivateKeyImpl(NetworkParameters params, DeterministicKey key) {
		this.bytes = key.serializePrivate(params);
		this.bip32Key = key.serializePrivB58(params);
		this.publicKey = new BIP32PublicKeyImpl(key.serializePubB58(params));
	}
	@Override
	public BIP32PublicKey getPublicKey() {
		return publicKey;
	}
	@Override
	public String toBase58() {
		return bip32Key;
	}
	@Override
	public byte[] toByteArray() {
		return bytes;
	}
	
	/**
	 * toByteArray returns this array itself, so callers share it.
	 */
	private final byte[] bytes;
	private final String bip32Key;
	private final BIP32PublicKey publicKey;
}
