/*
 * Carries the address, amount and fee per byte of a transaction, plus optional MFA token and code.
 */
package com.evrovex.sdk.models.wallet.params

data class TransactionParams @JvmOverloads constructor(
    @JvmField val address: String,
    @JvmField val amount: Long,
    @JvmField val feePerByte: Long,
    @JvmField val mfaToken: String = "",
    @JvmField val mfaCode: String = ""
)
