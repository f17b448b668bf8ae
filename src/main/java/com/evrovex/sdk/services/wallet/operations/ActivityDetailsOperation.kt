/*
 * Fetches the details of a single wallet activity from the backend. The params are turned into a
 * proto message by ActivityDetailsToMsgActivityDetails inside PrepareMessageOperation, which is
 * chained with a POST NetworkRequest to "/v1/activity". SendMessageOperation then reads the reply
 * as a ModelsV1.Activity and maps it with ActivityToActivityDetails. The environment and both
 * mappers are resolved from the container on every call, so nothing is cached between calls.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.ActivityDetailsToMsgActivityDetails
import com.evrovex.sdk.mapping.mappers.ProtoToModel.ActivityToActivityDetails
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.models.wallet.ActivityDetails
import com.evrovex.sdk.models.wallet.params.ActivityDetailsParams
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class ActivityDetailsOperation(container: Container) : CompletionOperation<ActivityDetailsParams, ActivityDetails>(container) {

    public override fun perform(input: ActivityDetailsParams): ActivityDetails {
        val environment: NetworkEnvironment = this.container.resolve(NetworkEnvironment::class) as NetworkEnvironment
        val paramsMapper: ActivityDetailsToMsgActivityDetails = this.container.resolve(
            ActivityDetailsToMsgActivityDetails::class) as ActivityDetailsToMsgActivityDetails

        val outputMapper: ActivityToActivityDetails = this.container.resolve(
            ActivityToActivityDetails::class) as ActivityToActivityDetails
        val request: NetworkRequest =
            NetworkRequest(environment, "/v1/activity", RequestMethod.POST)

        val prepareMessage = PrepareMessageOperation(this.container, input, paramsMapper)
        val sendMessage: SendMessageOperation<ModelsV1.Activity, ActivityDetails> = SendMessageOperation(this.container, ModelsV1.Activity(), outputMapper)

        // The chain result is cast to MessageOutputResult. If the chain produced any other type,
        // the cast throws ClassCastException rather than returning.
        val result: MessageOutputResult<ActivityDetails> = OperationChain
            .begin(prepareMessage, request)
            .then(sendMessage)
            .result() as MessageOutputResult<ActivityDetails>

        // The second component holds the mapped ActivityDetails. The cast fails at runtime if the
        // mapper produced anything else.
        return result.component2() as ActivityDetails
    }

}
