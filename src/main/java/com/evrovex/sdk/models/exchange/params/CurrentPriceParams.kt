/*
 * Price query for a currency; amount defaults to 0, also from Java.
 */
package com.evrovex.sdk.models.exchange.params

import com.evrovex.sdk.models.wallet.Currency

data class CurrentPriceParams @JvmOverloads constructor(
    @JvmField val currency: Currency,
    @JvmField val amount: Long = 0
)
