/*
 * Converts a trading-limits response into the AllTradingLimits model by running one shared helper
 * over the buy block and the sell block, then copying the two minimum fiat amounts across
 * unchanged. The helper turns each raw limit entry into a Limit whose type is resolved through
 * FiatLimitType.initialize and whose amount is copied as is.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.AllTradingLimits
import com.evrovex.sdk.models.exchange.FiatLimitType
import com.evrovex.sdk.models.exchange.Limit
import com.evrovex.sdk.models.exchange.TradingLimits
import com.evrovex.sdk.models.generated.nano.ModelsV1

class TradingLimitsResponseToAllTradingLimits(
    container: Container
) : BaseMapper<ModelsV1.MsgGetTradingLimitsResponse, AllTradingLimits>(container)  {
    /**
     * Both lists get the same conversion per entry and keep their order, and an empty list stays
     * empty; currentLimit is passed through without change.
     */
    private fun parse(tradingFiatLimits: ModelsV1.TradingFiatLimits): TradingLimits {
        val fetchedAllLimits = tradingFiatLimits.allLimits.map { limit ->
            Limit(
                type = FiatLimitType.initialize(limit.limitType),
                limit = limit.limit
            )
        }
        val fetchedCurrentLimitsByType = tradingFiatLimits.currentLimitsByType.map { limit ->
            Limit(
                type = FiatLimitType.initialize(limit.limitType),
                limit = limit.limit
            )
        }

        return TradingLimits(
            currentLimit = tradingFiatLimits.currentLimit,
            limits = fetchedAllLimits,
            currentLimitByType = fetchedCurrentLimitsByType
        )
    }

    override fun map(input: ModelsV1.MsgGetTradingLimitsResponse): AllTradingLimits {
        return AllTradingLimits(
            buyLimits = parse(input.buyFiatLimits),
            sellLimits = parse(input.sellFiatLimits),
            minimumBuyAmount = input.buyMinFiatLimits,
            minimumSellAmount = input.sellMinFiatLimits
        )
    }
}
