/*
 * Anything that can render itself as a Base58 string.
 */
package org.mivolia.domain;

public interface Base58Owner {

    String toBase58();
}
