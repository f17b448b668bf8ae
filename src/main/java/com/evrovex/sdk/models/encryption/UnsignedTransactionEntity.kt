package com.evrovex.sdk.models.encryption

/**
 * Represents a transaction that has not been signed yet
 *
 */
data class UnsignedTransactionEntity(
    @JvmField val date: Long,
    @JvmField val requestSignature: ByteArray,
    @JvmField val unsignedTransaction: ByteArray
) {

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy() ignore it, and a
     * copy starts with no signatures.
     */
    val signatureData = ArrayList<TransactionSignatureDataEntity>()

    fun addSignatureData(signatureData: TransactionSignatureDataEntity) {
        this.signatureData.add(signatureData)
    }

}
