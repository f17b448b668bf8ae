/*
 * Holds raw transaction bytes together with a list of sign-data entries copied from the given
 * iterable.
 */
package org.mivolia.impl.domain;

import java.util.ArrayList;
import java.util.List;

import org.mivolia.domain.SignData;
import org.mivolia.domain.Transaction;

class TransactionImpl implements Transaction {
	public TransactionImpl(byte[] raw, Iterable<SignData> signData) {
		bytes = raw;
		// The copy keeps this transaction independent of the builder's list, which is cleared
		// right after build.
		this.signData = new ArrayList<SignData>();
		for (final SignData sd :  signData) {
			this.signData.add(sd);
		}
	}

	/**
	 * Appends another entry after construction; SignDataImpl rejects data that is not 32 bytes
	 * long.
	 */
	public void add(Iterable<Integer> path, byte[] dataToSign) {
		signData.add(new SignDataImpl(path, dataToSign));
	}

	@Override
	public Iterable<SignData> getSignData() {
		return signData;
	}
	@Override
	public byte[] toByteArray() {
		return bytes;
	}

	private final byte[] bytes;
	private final List<SignData> signData;
}
