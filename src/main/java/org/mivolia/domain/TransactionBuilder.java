/*
 * Builder whose setters return itself; it collects raw bytes and sign data, then builds a
 * Transaction.
 */
package org.mivolia.domain;

public interface TransactionBuilder {

    TransactionBuilder setRaw(byte[] raw);

    TransactionBuilder addSignData(Iterable<Integer> path, byte[] data);

    Transaction build();
}
