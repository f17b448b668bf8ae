/*
 * Contract for deriving a BIP32 private key from a seed.
 */
package org.mivolia;

import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.Seed;

public interface KeyGenerator {

    BIP32PrivateKey generateKey(Seed seed);
}
