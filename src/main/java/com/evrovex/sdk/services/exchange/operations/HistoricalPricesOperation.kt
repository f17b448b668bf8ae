/*
 * Fetches historical prices. The params are mapped into a history request message, posted to the
 * historical prices path, and the reply is mapped into HistoricalPrices. perform resolves its
 * environment and mappers from the container on every call. It then runs the usual prepare step
 * followed by the send step.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.HistoricalParamsToGetHistoryPrices
import com.evrovex.sdk.mapping.mappers.ProtoToModel.HistoryPricesResponseToHistoricalPrices
import com.evrovex.sdk.models.exchange.HistoricalPrices
import com.evrovex.sdk.models.exchange.params.HistoricalPriceParams
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class HistoricalPricesOperation(container: Container) : CompletionOperation<HistoricalPriceParams, HistoricalPrices>(container) {

    override fun perform(input: HistoricalPriceParams): HistoricalPrices {
        val environment = container.resolve(type = NetworkEnvironment::class)
        val messageMapper = container.resolve(type = HistoricalParamsToGetHistoryPrices::class)
        val outputMapper = container.resolve(type = HistoryPricesResponseToHistoricalPrices::class)
        // The query parameters go in the POST body built by PrepareMessageOperation, not in the
        // path.
        val request = NetworkRequest(environment = environment, path = "/v1/historical_prices", method = RequestMethod.POST)
        // An empty response message that the send step uses together with outputMapper.
        val output = ModelsV1.MsgHistoryPricesResponse()
        val result = OperationChain
            .begin(
                operation = PrepareMessageOperation(container, input, messageMapper),
                request = request
            )
            .then(
                operation = SendMessageOperation(container, output, outputMapper)
            )
            .result()
        // The second part of the chain's result is the HistoricalPrices returned to the caller.
        return result
            .component2()
    }
}
