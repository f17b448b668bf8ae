/*
 * Public key whose only capability is its Base58 text form.
 */
package org.mivolia.domain;

public interface BIP32PublicKey extends Base58Owner {
}
