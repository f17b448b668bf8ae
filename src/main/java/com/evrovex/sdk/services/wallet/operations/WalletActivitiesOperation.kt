/*
 * Fetches a list of wallet activities. ActivitiesParamsToActivitiesInfo maps the ActivitiesParams
 * inside PrepareMessageOperation, which is chained with a POST NetworkRequest to "/v1/activities".
 * SendMessageOperation decodes the reply as ModelsV1.MsgActivitiesInfoResponse, and
 * ActivitiesResponseToWalletActivities turns it into WalletActivities. The flow matches
 * ActivityDetailsOperation apart from the endpoint, the message types and the mappers.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.ActivitiesParamsToActivitiesInfo
import com.evrovex.sdk.mapping.mappers.ProtoToModel.ActivitiesResponseToWalletActivities
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.models.wallet.WalletActivities
import com.evrovex.sdk.models.wallet.params.ActivitiesParams
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class WalletActivitiesOperation(container: Container) : CompletionOperation<ActivitiesParams, WalletActivities>(container) {

    public override fun perform(input: ActivitiesParams): WalletActivities {
        val environment: NetworkEnvironment = this.container.resolve(NetworkEnvironment::class) as NetworkEnvironment
        val paramsMapper: ActivitiesParamsToActivitiesInfo = this.container.resolve(
            ActivitiesParamsToActivitiesInfo::class) as ActivitiesParamsToActivitiesInfo
        val outputMapper: ActivitiesResponseToWalletActivities = this.container.resolve(
            ActivitiesResponseToWalletActivities::class) as ActivitiesResponseToWalletActivities

        val request: NetworkRequest =
            NetworkRequest(environment, "/v1/activities", RequestMethod.POST)

        val prepareMessage = PrepareMessageOperation(this.container, input, paramsMapper)
        val sendMessage: SendMessageOperation<ModelsV1.MsgActivitiesInfoResponse, WalletActivities> = SendMessageOperation(this.container, ModelsV1.MsgActivitiesInfoResponse(), outputMapper)

        // begin pairs the prepared message with the request, and then chains sendMessage after it.
        // The final result is cast to MessageOutputResult, which throws ClassCastException for any
        // other type.
        val output: MessageOutputResult<WalletActivities> = OperationChain
            .begin(prepareMessage, request)
            .then(sendMessage)
            .result() as MessageOutputResult<WalletActivities>

        // The second component is the mapped WalletActivities. The cast fails at runtime if the
        // mapper returned something else.
        return output.component2() as WalletActivities
    }

}
