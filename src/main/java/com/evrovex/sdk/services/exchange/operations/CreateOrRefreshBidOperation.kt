/*
 * Creates or refreshes a bid. It follows the same two-step flow as the ask operation, but uses the
 * bid mappers, the bids create path and the bid response message. perform resolves the environment
 * and mappers, prepares the message from the input, sends it, and returns the mapped CreatedBid.
 * It holds no state of its own between calls.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.CreateBidParamsToCreateOrRefresh
import com.evrovex.sdk.mapping.mappers.ProtoToModel.CreateOrRefreshResponseToCreatedBid
import com.evrovex.sdk.models.exchange.CreatedBid
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshBidParams
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class CreateOrRefreshBidOperation(container: Container) : CompletionOperation<CreateOrRefreshBidParams, CreatedBid>(container) {

    override fun perform(input: CreateOrRefreshBidParams): CreatedBid {
        val environment = container.resolve(type = NetworkEnvironment::class)
        val messageMapper = container.resolve(type = CreateBidParamsToCreateOrRefresh::class)
        val outputMapper = container.resolve(type = CreateOrRefreshResponseToCreatedBid::class)
        val request = NetworkRequest(environment = environment, path = "/v1/bids/create", method = RequestMethod.POST)
        // An empty response message, paired with outputMapper in SendMessageOperation; it must be
        // the message type this path replies with.
        val output = ModelsV1.MsgCreateOrRefreshBidResponse()
        val result = OperationChain
            .begin(
                operation = PrepareMessageOperation(container, input, messageMapper),
                request = request
            )
            .then(
                operation = SendMessageOperation(container, output, outputMapper)
            )
            .result()
        // component2 is the second part of the chain's result, which is the CreatedBid this method
        // returns.
        return result
            .component2()
    }
}
