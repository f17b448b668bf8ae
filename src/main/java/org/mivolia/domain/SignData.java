/*
 * Bytes to sign, paired with a path made of integers.
 */
package org.mivolia.domain;

public interface SignData {

    byte[] getDataToSign();

    Iterable<Integer> getPath();
}
