/*
 * Holds mnemonic words behind a read-only view; callers cannot change them through getWords, but
 * changes to the passed list still show through.
 */
package org.mivolia.impl.domain;

import java.util.Collections;
import java.util.List;

import org.mivolia.domain.MnemonicWords;

class MnemonicWordsImpl implements MnemonicWords {
	public MnemonicWordsImpl(List<String> words) {
		this.words = Collections.unmodifiableList(words);
	}

	@Override
	public List<String> getWords() {
		return words;
	}

	private final List<String> words;
}
