/*
 * Builds an MsgHistoryPrices request from HistoricalPriceParams, copying the currency code, the
 * start and end timestamps and the interval.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.HistoricalPriceParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgHistoryPrices

/**
 * Maps the [HistoricalPriceParams] to the proto [MsgHistoryPrices].
 */
internal class HistoricalParamsToGetHistoryPrices(container: Container) :
    BaseMapper<HistoricalPriceParams, MsgHistoryPrices>(container) {

    override fun map(input: HistoricalPriceParams): MsgHistoryPrices {
        val prices = MsgHistoryPrices()
        prices.setCurrency(input.currency.toCurrencyCode())
        // No check ties the start to the end, or the interval to the range, so these values reach
        // the message exactly as given.
        prices.setStartTimestamp(input.startTimestamp)
        prices.setEndTimestamp(input.endTimestamp)
        prices.setInterval(input.interval)
        return prices
    }
}
