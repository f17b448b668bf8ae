/*
 * Immutable result pairing an ask id with its SignableTransaction.
 */
package com.evrovex.sdk.models.exchange

import com.evrovex.sdk.models.wallet.SignableTransaction

data class PayForAskResult(
    @JvmField val askId: String,
    @JvmField val signableTransaction: SignableTransaction
)
