/*
 * Transaction held as raw bytes, together with the sign data it carries.
 */
package org.mivolia.domain;

public interface Transaction extends BytesOwner {

    Iterable<SignData> getSignData();
}
