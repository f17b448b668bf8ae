/*
 * Holds parameters for creating or refreshing an ask; each public constructor fills either satoshi
 * or fiatAmount and zeroes the other.
 */
package com.evrovex.sdk.models.exchange.params

import com.evrovex.sdk.models.wallet.Currency

data class CreateOrRefreshAskParams private constructor(
    @JvmField val id: String,
    @JvmField val currency: Currency,
    @JvmField val satoshi: Long,
    @JvmField val fiatAmount: Double
) {

    /**
     * The Long versus Double parameter type picks the amount; e.g. satoshi 5000 leaves fiatAmount
     * at 0.0, and a missing id becomes empty.
     */
    constructor(currency: Currency, satoshi: Long) : this("", currency, satoshi, 0.0)

    constructor(currency: Currency, fiatAmount: Double) : this("", currency, 0, fiatAmount)

    constructor(id: String, currency: Currency, satoshi: Long) : this(id, currency, satoshi, 0.0)

    constructor(id: String, currency: Currency, fiatAmount: Double) : this(id, currency, 0, fiatAmount)
}
