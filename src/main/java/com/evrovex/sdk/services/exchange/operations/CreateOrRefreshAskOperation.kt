/*
 * Creates or refreshes an ask. perform resolves the network environment and two mappers from the
 * container, then builds a POST request to the asks create path. It runs a two-step
 * OperationChain: PrepareMessageOperation turns the input into a message with the message mapper,
 * and SendMessageOperation sends it and handles the reply with the output mapper. Nothing is kept
 * between calls; each call resolves its dependencies again.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.CreateAskParamsToCreateOrRefresh
import com.evrovex.sdk.mapping.mappers.ProtoToModel.CreateOrRefreshResponseToCreatedAsk
import com.evrovex.sdk.models.exchange.CreatedAsk
import com.evrovex.sdk.models.exchange.params.CreateOrRefreshAskParams
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class CreateOrRefreshAskOperation(container: Container) : CompletionOperation<CreateOrRefreshAskParams, CreatedAsk>(container) {

    override fun perform(input: CreateOrRefreshAskParams): CreatedAsk {
        val environment = container.resolve(type = NetworkEnvironment::class)
        val messageMapper = container.resolve(type = CreateAskParamsToCreateOrRefresh::class)
        val outputMapper = container.resolve(type = CreateOrRefreshResponseToCreatedAsk::class)
        val request = NetworkRequest(environment = environment, path = "/v1/asks/create", method = RequestMethod.POST)
        // Starts empty and is paired with outputMapper in SendMessageOperation, so its type has to
        // match the reply from this path.
        val output = ModelsV1.MsgCreateOrRefreshAskResponse()
        val result = OperationChain
            .begin(
                operation = PrepareMessageOperation(container, input, messageMapper),
                request = request
            )
            .then(
                operation = SendMessageOperation(container, output, outputMapper)
            )
            .result()
        // The chain's result holds more than the model; component2 takes its second part, which
        // the return type fixes as the CreatedAsk.
        return result
            .component2()
    }
}
