/*
 * Seed bytes plus a flag saying whether they are encrypted; SEED_LENGTH is 32.
 */
package org.mivolia.domain;

public interface Seed extends BytesOwner {

    int SEED_LENGTH = 32;

    boolean isEncrypted();
}
