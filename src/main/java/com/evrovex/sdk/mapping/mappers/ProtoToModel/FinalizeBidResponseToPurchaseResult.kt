/*
 * Maps the response to finalizing a bid by wire transfer to a PurchaseResult holding just the bid
 * id, passed as its only argument; other response fields are ignored.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.PurchaseResult
import com.evrovex.sdk.models.generated.nano.ModelsV1

internal class FinalizeBidResponseToPurchaseResult(container: Container) :
    BaseMapper<ModelsV1.MsgFinalizeBidUsingWiretransferResponse, PurchaseResult>(container) {
    override fun map(input: ModelsV1.MsgFinalizeBidUsingWiretransferResponse): PurchaseResult {
        return PurchaseResult(input.bidId)
    }
}
