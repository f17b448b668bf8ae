/*
 * Groups raw transaction bytes, a date, a request signature and per-transaction signatures for a
 * withdrawal.
 */
package com.evrovex.sdk.models.wallet.params

import com.evrovex.sdk.models.encryption.TransactionSignatureEntity

data class WithdrawBtcParams(
    @JvmField val transaction: ByteArray,
    @JvmField val date: Long,
    @JvmField val requestSignature: ByteArray,
    @JvmField val signatures: List<TransactionSignatureEntity>
)
