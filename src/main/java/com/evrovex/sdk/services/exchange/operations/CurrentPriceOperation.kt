/*
 * Fetches the current price. The params are mapped into a request message and sent as a POST to
 * the current price path. The PricePoint reply is then mapped into a CurrentPrice. As in the other
 * single-request operations, perform runs a prepare step followed by a send step through
 * OperationChain. All dependencies come from the container on each call.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.CurrentPriceParamsToGetCurrentPrice
import com.evrovex.sdk.mapping.mappers.ProtoToModel.PricePointToCurrentPrice
import com.evrovex.sdk.models.exchange.CurrentPrice
import com.evrovex.sdk.models.exchange.params.CurrentPriceParams
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class CurrentPriceOperation(container: Container) : CompletionOperation<CurrentPriceParams, CurrentPrice>(container) {

    override fun perform(input: CurrentPriceParams): CurrentPrice {
        val environment = container.resolve(type = NetworkEnvironment::class)
        val messageMapper = container.resolve(type = CurrentPriceParamsToGetCurrentPrice::class)
        val outputMapper = container.resolve(type = PricePointToCurrentPrice::class)
        // POST is used even though this only reads data; the params travel in the message body
        // that PrepareMessageOperation builds.
        val request = NetworkRequest(environment = environment, path = "/v1/current_price", method = RequestMethod.POST)
        // The reply is read into a PricePoint message, which PricePointToCurrentPrice handles in
        // the send step.
        val output = ModelsV1.PricePoint()
        val result = OperationChain
            .begin(
                operation = PrepareMessageOperation(container, input, messageMapper),
                request = request
            )
            .then(
                operation = SendMessageOperation(container, output, outputMapper)
            )
            .result()
        // Only the second part of the chain's result, the CurrentPrice, reaches the caller.
        return result
            .component2()
    }
}
