/*
 * Contract for signing a transaction with a BIP32 private key, which yields a list of signatures.
 */
package org.mivolia;

import java.util.List;

import org.mivolia.domain.BIP32PrivateKey;
import org.mivolia.domain.Signature;
import org.mivolia.domain.Transaction;

public interface TransactionSigner {

    List<Signature> sign(Transaction transaction, BIP32PrivateKey key);
}
