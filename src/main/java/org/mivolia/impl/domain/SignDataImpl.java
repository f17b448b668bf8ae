/*
 * Pairs a BIP32 derivation path with exactly 32 bytes of data to sign.
 */
package org.mivolia.impl.domain;

import java.util.ArrayList;
import java.util.List;

import org.mivolia.domain.SignData;

class SignDataImpl implements SignData {
	public SignDataImpl(Iterable<Integer> bipPath, byte[] dataToSign) {
		// A 20-byte array fails with "Unexpected 20", and a null array throws
		// NullPointerException.
		if (dataToSign.length != 32) {
			throw new IllegalArgumentException("Unexpected " + dataToSign.length);
		}
		// The path is copied into a new list, so later changes to the caller's iterable do not
		// affect it.
		this.path = new ArrayList<Integer>();
		for (final Integer i : bipPath) {
			this.path.add(i);
		}
		this.dataToSign = dataToSign;
	}
	@Override
	public byte[] getDataToSign() {
		return dataToSign;
	}
	@Override
	public Iterable<Integer> getPath() {
		return path;
	}

	private final List<Integer> path;
	private final byte[] dataToSign;
}
