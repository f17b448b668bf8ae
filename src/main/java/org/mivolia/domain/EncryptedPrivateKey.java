/*
 * Encrypted private key, available only as its raw bytes.
 */
package org.mivolia.domain;

public interface EncryptedPrivateKey extends BytesOwner {
}
