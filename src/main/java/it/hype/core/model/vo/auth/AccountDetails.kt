/*
 * Groups an account number, bank account id, code and level; all four are required and non-null.
 */
package it.hype.core.model.vo.auth

data class AccountDetails(
    val accountNumber: String,
    val bankAccountId: Int,
    val ibCode: String,
    val level: String
)
