/*
 * Mnemonic phrase exposed as an ordered list of words.
 */
package org.mivolia.domain;

import java.util.List;

public interface MnemonicWords {

    List<String> getWords();
}
