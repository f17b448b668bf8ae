/*
 * Holds a mutable buy price, sell price and timestamp, copied field by field from the SDK's
 * CurrentPrice.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.CurrentPrice

data class CurrentPriceEvrovex(
    var buyPrice: Double,
    var sellPrice: Double,
    var timestamp: Long
) {

    constructor(sdkCurrentPrice: CurrentPrice) : this(
        sdkCurrentPrice.buyPrice,
        sdkCurrentPrice.sellPrice,
        sdkCurrentPrice.timestamp
    )
}
