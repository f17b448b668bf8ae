/*
 * Contract for encrypting and decrypting seeds by password, optionally with an explicit salt.
 */
package org.mivolia;

import org.mivolia.domain.Seed;

public interface SeedEncrypter {

    Seed decrypt(Seed seed, String password);

    Seed encrypt(Seed seed, String password);

    Seed decrypt(Seed seed, String password, String salt);

    Seed encrypt(Seed seed, String password, String salt);
}
