/*
 * Private key that exposes its raw bytes, its Base58 text and its public key.
 */
package org.mivolia.domain;

public interface BIP32PrivateKey extends BytesOwner, Base58Owner {

    BIP32PublicKey getPublicKey();
}
