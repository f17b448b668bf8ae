/*
 * Buys through a bid in two requests run in one OperationChain. First it prepares and sends a
 * pay-by-wire-transfer message to the bids pay path. Once that step completes, it builds
 * FinalizePaymentParams from the bid id and runs FinalizePaymentOperation as the last step. That
 * step's PurchaseResult is what the whole chain yields. The finalize step depends only on the
 * input's bidId, not on anything in the pay reply.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.PurchaseParamsToPayForBid
import com.evrovex.sdk.mapping.mappers.ProtoToModel.PayForBidResponseToPayForBidResult
import com.evrovex.sdk.models.exchange.PurchaseResult
import com.evrovex.sdk.models.exchange.params.FinalizePaymentParams
import com.evrovex.sdk.models.exchange.params.PurchaseParams
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class PurchaseOperation(container: Container) : CompletionOperation<PurchaseParams, PurchaseResult>(container) {

    override fun perform(input: PurchaseParams): PurchaseResult {
        val environment = container.resolve(type = NetworkEnvironment::class)
        // Only the pay step's mappers are resolved here; FinalizePaymentOperation resolves its
        // own.
        val payMessageMapper = container.resolve(type = PurchaseParamsToPayForBid::class)
        val payOutputMapper = container.resolve(type = PayForBidResponseToPayForBidResult::class)
        val payRequest = NetworkRequest(environment = environment, path = "/v1/bids/pay_wt", method = RequestMethod.POST)
        // An empty response message for the pay step, paired with payOutputMapper.
        val payOutput = ModelsV1.MsgPayForBidUsingWiretransferResponse()
        // result() is returned directly with no component2, because the last step is a
        // CompletionOperation whose output is already a PurchaseResult.
        return OperationChain
            .begin(
                operation = PrepareMessageOperation(container, input, payMessageMapper),
                request = payRequest
            )
            .then(
                operation = SendMessageOperation(container, payOutput, payOutputMapper)
            )
            .then { _ -> FinalizePaymentParams(bidId = input.bidId) }
            .then(
                operation = FinalizePaymentOperation(container)
            )
            .result()
    }
}
