/*
 * Holds an encrypted private key as a byte array, stored and returned as given without copying or
 * checks.
 */
package org.mivolia.impl.domain;

import org.mivolia.domain.EncryptedPrivateKey;

public class EncryptedPrivateKeyImpl implements EncryptedPrivateKey {
	public EncryptedPrivateKeyImpl(byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public byte[] toByteArray() {
		return bytes;
	}

	private final byte[] bytes;
}
