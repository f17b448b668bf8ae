/*
 * Contract for password-based encryption and decryption of mnemonic word lists, with each
 * direction offered with and without an explicit salt string.
 */
package org.mivolia;

import org.mivolia.domain.EncryptedMnemonicWords;
import org.mivolia.domain.MnemonicWords;

public interface MnemonicEncrypter {

    MnemonicWords decrypt(EncryptedMnemonicWords words, String password);

    EncryptedMnemonicWords encrypt(MnemonicWords words, String password);

    MnemonicWords decrypt(EncryptedMnemonicWords words, String password, String salt);

    EncryptedMnemonicWords encrypt(MnemonicWords words, String password, String salt);
}
