/*
 * Builds an MsgPayForAsk from SellParams, copying only the ask id.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.SellParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgPayForAsk

/**
 * The mapper used to convert the [SellParams] to the [MsgPayForAsk].
 */
internal class SellParamsToPayForAsk(container: Container) :
    BaseMapper<SellParams, MsgPayForAsk>(container) {

    override fun map(input: SellParams): MsgPayForAsk {
        val ask = MsgPayForAsk()
        // The ask id is the only value copied; nothing else from the params reaches the message.
        ask.setAskId(input.askId)
        return ask
    }
}
