/*
 * Fetches the exchange's trading limits. perform resolves the network environment and a response
 * mapper from the container, builds a request for the trading-limits path, and passes an empty
 * MsgGetTradingLimitsResponse to SendMessageOperation, which fills that message from the reply and
 * maps it to AllTradingLimits.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.mapping.mappers.ProtoToModel.TradingLimitsResponseToAllTradingLimits
import com.evrovex.sdk.models.exchange.AllTradingLimits
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest

class TradingLimitsOperation(container: Container) : CompletionOperation<Void?, AllTradingLimits>(
    container
) {

    override fun perform(input: Void?): AllTradingLimits {
        // Network environment
        val env = container.resolve(NetworkEnvironment::class)

        // Mapper
        val mapper = container.resolve(TradingLimitsResponseToAllTradingLimits::class)

        val request = NetworkRequest(env, "/v1/trading_limits")
    
        // OUTPUT
        val output = ModelsV1.MsgGetTradingLimitsResponse()

        // Only the second destructured component, the mapped model, is kept and returned; the
        // first is discarded.
        val (_, result) = SendMessageOperation(
            container = container,
            message = output,
            mapper = mapper
        ).perform(input = request)

        return result
    }

}
