/*
 * Pairs a list of integers named path with the raw bytes that are to be signed.
 */
package com.evrovex.sdk.models.encryption

import kotlin.jvm.JvmField

data class TransactionSignatureDataEntity(
    @JvmField val path: List<Int>,
    @JvmField val dataToSign: ByteArray
)
