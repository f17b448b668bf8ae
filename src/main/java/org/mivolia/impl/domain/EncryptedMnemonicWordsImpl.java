/*
 * Package-private holder for encrypted mnemonic bytes, which are stored and returned as given,
 * without copying or checks.
 */
package org.mivolia.impl.domain;

import org.mivolia.domain.EncryptedMnemonicWords;

class EncryptedMnemonicWordsImpl implements EncryptedMnemonicWords {
	public EncryptedMnemonicWordsImpl(byte[] bytes) {
		this.bytes = bytes;
	}

	@Override
	public byte[] toByteArray() {
		return bytes;
	}

	private final byte[] bytes;
}
