/*
 * Bundles an ask id, transaction bytes, date and signatures for finalizing an ask.
 */
package com.evrovex.sdk.models.exchange.params

import com.evrovex.sdk.models.encryption.TransactionSignatureEntity

data class FinalizeAskParams(
    @JvmField val askId: String,
    @JvmField val transaction: ByteArray,
    @JvmField val date: Long,
    @JvmField val requestSignature: ByteArray,
    @JvmField val signatures: List<TransactionSignatureEntity>
)
