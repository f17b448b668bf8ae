/*
 * Contract for creating a new mnemonic word list for a locale.
 */
package org.mivolia;

import java.util.Locale;

import org.mivolia.domain.MnemonicWords;

public interface MnemonicFactory {

    MnemonicWords createMnemonic(Locale locale);
}
