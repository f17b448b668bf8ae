/*
 * Turns a price update into the display payload for one Bitcoin movement and publishes it from the
 * view model's coroutine scope. Each instance holds one fixed movement detail. Each call reads the
 * buy and sell prices, picks a branch by movement type, fills an EvrovexMovementDetailSend with
 * formatted strings and emits it on the shared flow. BUY and SELL read the associated bid or ask
 * and value its satoshi at a current price, while RECEIVE and SEND read only the on-chain
 * transaction.
 */
package it.hype.app.ui.details

import androidx.lifecycle.viewModelScope
import it.hype.app.util.toEurFormat
import it.hype.evrovex.BitcoinValuePoint
import it.hype.evrovex.EvrovexMovementDetail
import it.hype.evrovex.EvrovexMovementDetailSend
import it.hype.evrovex.EvrovexMovementType
import it.hype.evrovex.CurrencyEvrovex
import it.hype.evrovex.CurrentPriceEvrovex
import it.hype.evrovex.bitcoinValue
import it.hype.evrovex.cambiaValutaSatoshiEuro
import it.hype.evrovex.toSatoshiBitcoinConverter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Builds the [EvrovexMovementDetailSend] for a movement from the current prices
 * and emits it on [flow] inside the view model scope.
 */
internal class GetBodyEvrovexPriceLambda(
    private val detail: EvrovexMovementDetail,
    private val model: DettaglioMovimentoViewModel,
    private val flow: MutableSharedFlow<EvrovexMovementDetailSend>,
) : (CurrentPriceEvrovex) -> Unit {

    /**
     * The when below is used as an expression, so every EvrovexMovementType must be handled or this
     * stops compiling. The result is emitted once per price update.
     */
    override fun invoke(evrovex: CurrentPriceEvrovex) {
        // Destructuring is positional: buy is the first component and sell the second, so
        // reordering CurrentPriceEvrovex's components swaps the prices.
        val (buy, sell) = evrovex
        // Only BUY and SELL use a price: BUY values satoshi at buy and SELL at sell, so RECEIVE
        // and SEND ignore the price argument entirely.
        val type = when (detail.type) {
            EvrovexMovementType.BUY -> {
                // This is the euro amount paid for the bid. It is 0.0 when the bid or its fiat
                // amount is missing, so value then equals the whole current worth and amountEur
                // shows a formatted zero.
                val d = detail.associatedBid?.fiatAmount?.toDouble() ?: 0.0
                // value is current worth minus amount paid, with a leading + only when the result
                // is strictly positive. For example, worth 120.0 and paid 100.0 gives + before the
                // formatted 20.0. Worth 90.0 gives the formatted -10.0 with no prefix added, and
                // equal amounts give a plain formatted zero. changeCurrentCC is the same current
                // worth without the subtraction.
                EvrovexMovementDetailSend(
                    asset = detail.associatedBid?.satoshi
                        ?.toSatoshiBitcoinConverter()
                        .toString() + CurrencyEvrovex.BITCOIN.symbol,
                    constantToSat = bitcoinValue(
                        detail.associatedBid?.fiatAmount,
                        detail.associatedBid?.satoshi
                    )
                        ?.toEurFormat(),
                    date = BitcoinValuePoint.timeStampToString(detail.timestamp, isExtended = true),
                    value = cambiaValutaSatoshiEuro(detail.associatedBid?.satoshi, buy)
                        .let { valuta -> if (valuta > d) "+${(valuta - d).toEurFormat()}" else (valuta - d).toEurFormat() },
                    fees = detail.associatedBid?.fee?.toEurFormat(),
                    txId = detail.transaction?.hash.orEmpty(),
                    networkFees = null,
                    timestamp = null,
                    confirmations = detail.transaction?.confirmations ?: 0,
                    address = null,
                    operationType = "buy",
                    changeCurrentCC = cambiaValutaSatoshiEuro(
                        detail.associatedBid?.satoshi,
                        buy,
                    )
                        .toEurFormat(),
                    amountEur = d.toEurFormat()
                )
            }

            // Unlike BUY, value stays null, and networkFees is set from the transaction fees with
            // the ISO symbol added. amountEur is null when the ask or its fiat amount is missing,
            // instead of falling back to 0.0.
            EvrovexMovementType.SELL -> {
                EvrovexMovementDetailSend(
                    asset = detail.associatedAsk?.satoshi
                        ?.toSatoshiBitcoinConverter()
                        .toString() + CurrencyEvrovex.BITCOIN.symbol,
                    constantToSat = bitcoinValue(
                        detail.associatedAsk?.fiatAmount,
                        detail.associatedAsk?.satoshi
                    )
                        ?.toEurFormat(),
                    date = BitcoinValuePoint.timeStampToString(detail.timestamp, isExtended = true),
                    value = null,
                    fees = detail.associatedAsk?.fee?.toEurFormat(),
                    txId = detail.transaction?.hash.orEmpty(),
                    networkFees = detail.transaction?.fees
                        ?.toSatoshiBitcoinConverter(addISOsymbol = true),
                    timestamp = null,
                    confirmations = detail.transaction?.confirmations ?: 0,
                    address = null,
                    operationType = "sell",
                    changeCurrentCC = cambiaValutaSatoshiEuro(
                        detail.associatedAsk?.satoshi,
                        sell,
                    )
                        .toEurFormat(),
                    amountEur = detail.associatedAsk?.fiatAmount
                        ?.toEurFormat()
                )
            }

            // This branch is built only from the transaction. txId becomes an empty string and
            // confirmations 0 when no transaction is attached. Every price-derived field stays
            // null.
            EvrovexMovementType.RECEIVE ->
                EvrovexMovementDetailSend(
                    asset = detail.transaction?.amount
                        ?.toSatoshiBitcoinConverter()
                        .toString() + CurrencyEvrovex.BITCOIN.symbol,
                    constantToSat = null,
                    date = BitcoinValuePoint.timeStampToString(detail.timestamp, isExtended = true),
                    value = null,
                    fees = null,
                    txId = detail.transaction?.hash.orEmpty(),
                    networkFees = detail.transaction?.fees
                        ?.toSatoshiBitcoinConverter(addISOsymbol = true),
                    timestamp = null,
                    confirmations = detail.transaction?.confirmations ?: 0,
                    address = null,
                    operationType = "receive",
                    changeCurrentCC = null,
                    amountEur = null
                )

            // Same as RECEIVE except that address takes the first recipient. It is null when the
            // transaction or its recipient list is absent.
            EvrovexMovementType.SEND ->
                EvrovexMovementDetailSend(
                    asset = detail.transaction?.amount
                        ?.toSatoshiBitcoinConverter()
                        .toString() + CurrencyEvrovex.BITCOIN.symbol,
                    constantToSat = null,
                    date = BitcoinValuePoint.timeStampToString(detail.timestamp, isExtended = true),
                    value = null,
                    fees = null,
                    txId = detail.transaction?.hash.orEmpty(),
                    networkFees = detail.transaction?.fees
                        ?.toSatoshiBitcoinConverter(addISOsymbol = true),
                    timestamp = null,
                    confirmations = detail.transaction?.confirmations ?: 0,
                    address = detail.transaction?.recipients?.get(0),
                    operationType = "send",
                    changeCurrentCC = null,
                    amountEur = null
                )

        }
        // The callback itself does not suspend, so emit runs in a coroutine launched in
        // viewModelScope. That coroutine is cancelled together with the view model, which drops
        // any emission still pending.
        model.viewModelScope.launch { flow.emit(type) }
    }
}
