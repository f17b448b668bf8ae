/*
 * Holds a signature as a byte array, stored and returned as given without copying.
 */
package org.mivolia.impl.domain;

import org.mivolia.domain.Signature;

public class SignatureImpl implements Signature {
	public SignatureImpl (byte[] bytes) {
		this.bytes = bytes;
	}
	@Override
	public byte[] toByteArray() {
		return bytes;
	}

	private final byte[] bytes;
}
