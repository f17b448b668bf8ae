/*
 * Wraps a non-null list of BankAccount records under one accounts property.
 */
package it.hype.core.model.vo.mmh

data class Access(
    val accounts: List<BankAccount>
)
