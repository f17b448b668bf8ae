/*
 * Converts CreateOrRefreshAskParams into an MsgCreateOrRefreshAsk. The currency code is always
 * set; the ask id and the two amounts are set only when they hold a value.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshAskParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgCreateOrRefreshAsk

/**
 * The mapper used to convert the model to the protobuffer object.
 */
internal class CreateAskParamsToCreateOrRefresh(container: Container) :
    BaseMapper<CreateOrRefreshAskParams, MsgCreateOrRefreshAsk>(container) {

    override fun map(input: CreateOrRefreshAskParams): MsgCreateOrRefreshAsk {
        val ask = MsgCreateOrRefreshAsk()

        ask.setCurrency(input.currency.toCurrencyCode())

        // An empty id, a zero satoshi count and a 0.0 fiat amount are skipped. For example,
        // satoshi 0 with fiatAmount 25.0 sets only the currency and the fiat amount.
        if(input.id.isNotEmpty())
            ask.setAskId(input.id)

        if(input.satoshi != 0L)
            ask.setSatoshi(input.satoshi)

        if(input.fiatAmount != 0.0)
            ask.setFiatAmount(input.fiatAmount)

        return ask
    }
}
