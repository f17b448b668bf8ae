/*
 * Reduces a wire-transfer pay-for-bid response to a PayForBidResult that holds only its bid id; no
 * other field of the response is read.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.PayForBidResult
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgPayForBidUsingWiretransferResponse

class PayForBidResponseToPayForBidResult(container: Container) :
    BaseMapper<MsgPayForBidUsingWiretransferResponse, PayForBidResult>(container) {

    override fun map(input: MsgPayForBidUsingWiretransferResponse): PayForBidResult {
        return PayForBidResult(input.bidId)
    }
}
