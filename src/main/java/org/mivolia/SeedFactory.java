/*
 * Contract for deriving a seed from a mnemonic word list.
 */
package org.mivolia;

import org.mivolia.domain.MnemonicWords;
import org.mivolia.domain.Seed;

public interface SeedFactory {

    Seed createSeed(MnemonicWords words);
}
