/*
 * Pairs a wallet's confirmed and unconfirmed balances as Long fields.
 */
package com.evrovex.sdk.models.wallet

data class WalletDetails(
    @JvmField val confirmedBalance: Long,
    @JvmField val unconfirmedBalance: Long
)
