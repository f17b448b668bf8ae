/*
 * Converts a history-prices response into HistoricalPrices: each price point becomes a
 * CurrentPrice of buy price, sell price and timestamp, kept in the order received.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.CurrentPrice
import com.evrovex.sdk.models.exchange.HistoricalPrices
import com.evrovex.sdk.models.exchange.PriceAnalytics
import com.evrovex.sdk.models.exchange.PriceTrend
import com.evrovex.sdk.models.generated.nano.ModelsV1

internal class HistoryPricesResponseToHistoricalPrices(container: Container) 
    : BaseMapper<ModelsV1.MsgHistoryPricesResponse, HistoricalPrices>(container) {
    override fun map(input: ModelsV1.MsgHistoryPricesResponse): HistoricalPrices {
        val pricePoints = input.pricePoints.map {
            CurrentPrice(it.buyPrice, it.sellPrice, it.timestamp)
        }
        // If the response has no priceAnalytics, the let is skipped and PriceAnalytics.empty() is
        // used instead; an empty pricePoints list yields an empty prices list.
        return HistoricalPrices(
            prices = pricePoints,
            analytics = input.priceAnalytics?.let {
                PriceAnalytics(
                    PriceTrend.initialize(it.trend),
                    it.deltaFiat,
                    it.deltaPercentage
                )
            } ?: PriceAnalytics.empty()
        )
    }
}
