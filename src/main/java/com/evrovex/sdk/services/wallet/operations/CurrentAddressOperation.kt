/*
 * Asks the backend for the wallet's current BTC address and returns it as a String. No request
 * body is prepared here. SendMessageOperation runs directly against a NetworkRequest to
 * "/v1/current_btc_address" that is built without a method argument. It reads the reply as
 * ModelsV1.CurrentBtcAddress and maps it with CurrentBtcAddressToAddressMapper.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.mapping.mappers.ProtoToModel.CurrentBtcAddressToAddressMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest

internal class CurrentAddressOperation(container: Container) : CompletionOperation<Nothing?, String>(container) {

    public override fun perform(input: Nothing?): String {
        val environment: NetworkEnvironment = this.container.resolve(NetworkEnvironment::class) as NetworkEnvironment
        val mapper: CurrentBtcAddressToAddressMapper = this.container.resolve(
            CurrentBtcAddressToAddressMapper::class) as CurrentBtcAddressToAddressMapper

        val operation: SendMessageOperation<ModelsV1.CurrentBtcAddress, String> = SendMessageOperation(this.container, ModelsV1.CurrentBtcAddress(), mapper)
        val request: NetworkRequest =
            NetworkRequest(environment, "/v1/current_btc_address")


        val result: MessageOutputResult<String> = operation.perform(request)

        // The second component of the result is the mapped address. The cast throws
        // ClassCastException if it is not a String.
        return result.component2() as String
    }

}
