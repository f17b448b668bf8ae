/*
 * Pairs a signature's bytes with the integer path list that goes with it.
 */
package com.evrovex.sdk.models.encryption

import kotlin.jvm.JvmField

data class TransactionSignatureEntity(
    @JvmField val signature: ByteArray,
    @JvmField val path: List<Int>
)
