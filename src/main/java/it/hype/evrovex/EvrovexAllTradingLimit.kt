/*
 * Pairs buy and sell limits, building each side from the SDK model's limits joined with that
 * side's minimum amount.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.AllTradingLimits

data class EvrovexAllTradingLimit(val buyLimits: EvrovexTradingLimit, val sellLimits: EvrovexTradingLimit) {

    constructor(allLimits: AllTradingLimits): this(
        EvrovexTradingLimit(allLimits.buyLimits, allLimits.minimumBuyAmount),
        EvrovexTradingLimit(allLimits.sellLimits, allLimits.minimumSellAmount)
    )

}
