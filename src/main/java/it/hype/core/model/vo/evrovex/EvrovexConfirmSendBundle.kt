/*
 * Holds a bitcoin send's paired counter value, plus amount, miner fees and total cost as strings.
 */
package it.hype.core.model.vo.evrovex

data class EvrovexConfirmSendBundle(
        val counterValue: BitcoinEur,
        val sendingBitcoin: String,
        val totalMinerFee: String,
        val totalMinerFiatFee: String,
        val totalBtcCost: String
)
