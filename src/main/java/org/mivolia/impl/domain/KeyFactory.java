/*
 * Declares how key objects are made: encrypted keys from bytes, and BIP32 private keys from either
 * serialized bytes or a bitcoinj DeterministicKey.
 */
package org.mivolia.impl.domain;

import org.bitcoinj.crypto.DeterministicKey;
import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.EncryptedPrivateKey;

public interface KeyFactory {
	EncryptedPrivateKey createEncryptedPrivateKey(byte[] encryptedBytes);
	BIP32PrivateKey createPrivateKey(byte[] rawKey);
	BIP32PrivateKey createPrivateKey(DeterministicKey key);
}
