/*
 * Bundles currency, time range and interval for a historical price query.
 */
package com.evrovex.sdk.models.exchange.params

import com.evrovex.sdk.models.wallet.Currency

data class HistoricalPriceParams @JvmOverloads constructor(
    @JvmField val currency: Currency,
    @JvmField val startTimestamp: Long,
    @JvmField val endTimestamp: Long,
    // one day in milliseconds
    @JvmField val interval: Long = 86400000L
)
