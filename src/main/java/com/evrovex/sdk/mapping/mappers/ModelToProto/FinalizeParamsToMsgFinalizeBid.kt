/*
 * Builds an MsgFinalizeBidUsingWiretransfer from FinalizePaymentParams, copying only the bid id
 * onto the message.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.FinalizePaymentParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgFinalizeBidUsingWiretransfer

/**
 * The mapper used to convert the [FinalizePaymentParams] to the protobuffer
 * object [MsgFinalizeBidUsingWiretransfer].
 */
internal class FinalizeParamsToMsgFinalizeBid(container: Container) :
    BaseMapper<FinalizePaymentParams, MsgFinalizeBidUsingWiretransfer>(container) {

    override fun map(input: FinalizePaymentParams): MsgFinalizeBidUsingWiretransfer {
        val wiretransfer = MsgFinalizeBidUsingWiretransfer()
        // The bid id is the only value set here, so every other field of the new message keeps its
        // initial value.
        wiretransfer.setBidId(input.bidId)

        return wiretransfer
    }
}
