/*
 * Holds a BIP32 public key as its Base58 string and returns it unchanged from toBase58, with no
 * parsing or checks.
 */
package org.mivolia.impl.domain;

import org.mivolia.domain.BIP32PublicKey;

public class BIP32PublicKeyImpl implements BIP32PublicKey {
	public BIP32PublicKeyImpl(String bip32Key) {
		this.bip32Key = bip32Key;
	}
	@Override
	public String toBase58() {
		return bip32Key;
	}
	
	private final String bip32Key;
}
