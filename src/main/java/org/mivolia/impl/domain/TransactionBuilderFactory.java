/*
 * Declares the creation of a fresh TransactionBuilder for assembling transactions.
 */
package org.mivolia.impl.domain;

import org.mivolia.domain.TransactionBuilder;

public interface TransactionBuilderFactory {
	TransactionBuilder createTransactionBuilder();
}
