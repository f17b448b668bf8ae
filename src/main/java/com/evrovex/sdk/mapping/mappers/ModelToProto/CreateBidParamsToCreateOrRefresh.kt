/*
 * Converts CreateOrRefreshBidParams into an MsgCreateOrRefreshBid the same way the ask mapper
 * does: the currency code is always set, and the bid id and amounts only when they are present.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshBidParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgCreateOrRefreshBid

/**
 * The mapper used to convert the [CreateOrRefreshBidParams] to the
 * protobuffer object [MsgCreateOrRefreshBid].
 */
internal class CreateBidParamsToCreateOrRefresh(container: Container) :
    BaseMapper<CreateOrRefreshBidParams, MsgCreateOrRefreshBid>(container) {

    override fun map(input: CreateOrRefreshBidParams): MsgCreateOrRefreshBid {
        val bid = MsgCreateOrRefreshBid()

        bid.setCurrency(input.currency.toCurrencyCode())

        // An empty id leaves the bid id unset. The amount checks below skip zero, so both amounts
        // may be sent, only one, or neither.
        if(input.id.isNotEmpty())
            bid.setBidId(input.id)

        if(input.satoshi != 0L)
            bid.setSatoshi(input.satoshi)

        if(input.fiatAmount != 0.0)
            bid.setFiatAmount(input.fiatAmount)

        return bid
    }
}
