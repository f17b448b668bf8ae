/*
 * Anything that can expose its content as a byte array.
 */
package org.mivolia.domain;

public interface BytesOwner {

    byte[] toByteArray();
}
