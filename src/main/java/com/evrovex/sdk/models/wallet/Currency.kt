/*
 * Fiat currencies whose numeric code is their declaration position: EUR 0, USD 1.
 */
package com.evrovex.sdk.models.wallet

enum class Currency { EUR, USD;

    fun toCurrencyCode(): Int = ordinal
}
