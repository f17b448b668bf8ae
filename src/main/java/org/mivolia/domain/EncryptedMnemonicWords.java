/*
 * Encrypted mnemonic words, available only as their raw bytes.
 */
package org.mivolia.domain;

public interface EncryptedMnemonicWords extends BytesOwner {
}
