/*
 * Signature with no behaviour beyond exposing its raw bytes.
 */
package org.mivolia.domain;

public interface Signature extends BytesOwner {
}
