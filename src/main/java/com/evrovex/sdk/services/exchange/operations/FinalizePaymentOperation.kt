/*
 * Finalizes a bid payment through the finalize path for wire transfers. The input is mapped into a
 * finalize message, sent as a POST, and the reply is mapped into a PurchaseResult.
 * PurchaseOperation also runs this class as the last step of its chain, so its result is what a
 * purchase returns.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.FinalizeParamsToMsgFinalizeBid
import com.evrovex.sdk.mapping.mappers.ProtoToModel.FinalizeBidResponseToPurchaseResult
import com.evrovex.sdk.models.exchange.PurchaseResult
import com.evrovex.sdk.models.exchange.params.FinalizePaymentParams
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class FinalizePaymentOperation(container: Container) : CompletionOperation<FinalizePaymentParams, PurchaseResult>(container) {

    override fun perform(input: FinalizePaymentParams): PurchaseResult {
        val environment = container.resolve(type = NetworkEnvironment::class)
        val messageMapper = container.resolve(type = FinalizeParamsToMsgFinalizeBid::class)
        val outputMapper = container.resolve(type = FinalizeBidResponseToPurchaseResult::class)
        // The path and the response message below have to stay in step, since the reply from this
        // path is read into that message type.
        val request = NetworkRequest(environment = environment, path = "/v1/bids/finalize_wt", method = RequestMethod.POST)
        // An empty response message, paired with outputMapper in the send step.
        val output = ModelsV1.MsgFinalizeBidUsingWiretransferResponse()
        val result = OperationChain
            .begin(
                operation = PrepareMessageOperation(container, input, messageMapper),
                request = request
            )
            .then(
                operation = SendMessageOperation(container, output, outputMapper)
            )
            .result()
        // component2 picks the PurchaseResult out of the chain's result; PurchaseOperation relies
        // on this return value.
        return result
            .component2()
    }
}
