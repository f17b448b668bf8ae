/*
 * Builds an MsgGetCurrentPrice request from CurrentPriceParams, pairing the currency code with the
 * amount in satoshi.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.CurrentPriceParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgGetCurrentPrice

/**
 * The mapper used to convert the [CurrentPriceParams] to the protobuffer
 * object [MsgGetCurrentPrice].
 */
internal class CurrentPriceParamsToGetCurrentPrice(container: Container) :
    BaseMapper<CurrentPriceParams, MsgGetCurrentPrice>(container) {

    override fun map(input: CurrentPriceParams): MsgGetCurrentPrice {
        // apply runs the setters on the new message and returns that same message. The amount is
        // copied unconditionally, zero included.
        return MsgGetCurrentPrice().apply {
            setCurrency(input.currency.toCurrencyCode())
            setSatoshiAmount(input.amount)
        }
    }
}
