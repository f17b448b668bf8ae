/*
 * Wraps seed bytes together with a flag saying whether they are encrypted.
 */
package org.mivolia.impl.domain;

import org.mivolia.domain.Seed;

class SeedImpl implements Seed {
	public SeedImpl(byte[] seed, boolean isEncrypted) {
		// Only unencrypted seeds are length-checked: 16 plain bytes throw with the message "32 !=
		// 16", while encrypted bytes of any length are accepted.
		if (!isEncrypted && seed.length != SEED_32_BYTES) {
			throw new IllegalArgumentException(String.format("%d != %d", SEED_32_BYTES, seed.length));
		}
		
		this.bytes = seed;
		this.encrypted = isEncrypted;
	}

	@Override
	public boolean isEncrypted() {
		return encrypted;
	}
	@Override
	public byte[] toByteArray() {
		return bytes;
	}

	final static int SEED_32_BYTES = 32;
	private final byte[] bytes;
	private final boolean encrypted;
}
