/*
 * Declares how a seed is wrapped from its bytes plus an encrypted flag.
 */
package org.mivolia.impl.domain;

import org.mivolia.domain.Seed;

public interface SeedFactory {
    Seed getSeed(byte[] seed, boolean isEncrypted);
}
