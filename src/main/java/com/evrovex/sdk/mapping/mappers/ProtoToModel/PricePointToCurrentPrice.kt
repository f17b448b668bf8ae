/*
 * Copies a price point's buy price, sell price and timestamp, in that order, into a CurrentPrice
 * without any conversion.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.CurrentPrice
import com.evrovex.sdk.models.generated.nano.ModelsV1.PricePoint

class PricePointToCurrentPrice (container: Container) :
    BaseMapper<PricePoint, CurrentPrice>(container) {

    override fun map(input: PricePoint): CurrentPrice {
        return CurrentPrice(input.buyPrice, input.sellPrice, input.timestamp)
    }
}
