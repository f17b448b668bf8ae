/*
 * Holds a wallet balance as bitcoin text, counter-value text and satoshis.
 */
package it.hype.app.mvp.evrovex

data class WalletInfo(
    val amountBitcoin: String,
    val counterValue: String,
    val satoshi: Long
)
