/*
 * Loads wallet information from the backend as WalletDetails. SendMessageOperation runs directly
 * on a NetworkRequest to "/v1/wallet_info" that has no method argument and no prepared body. The
 * reply is read as ModelsV1.WalletInfo and mapped with WalletInfoToWalletDetailsMapper, which is
 * resolved from the container on each call.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.mapping.mappers.ProtoToModel.WalletInfoToWalletDetailsMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.models.wallet.WalletDetails
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest

internal class WalletDetailsOperation(container: Container) : CompletionOperation<Nothing?, WalletDetails>(container) {

    public override fun perform(input: Nothing?): WalletDetails {
        val environment: NetworkEnvironment = this.container.resolve(NetworkEnvironment::class) as NetworkEnvironment
        val mapper: WalletInfoToWalletDetailsMapper = this.container.resolve(
            WalletInfoToWalletDetailsMapper::class) as WalletInfoToWalletDetailsMapper

        val operation: SendMessageOperation<ModelsV1.WalletInfo, WalletDetails> = SendMessageOperation(this.container, ModelsV1.WalletInfo(), mapper)
        val request: NetworkRequest =
            NetworkRequest(environment, "/v1/wallet_info")


        val result: MessageOutputResult<WalletDetails> = operation.perform(request)

        // The second component holds the mapped details. The cast throws ClassCastException if the
        // mapper produced another type.
        return result.component2() as WalletDetails
    }

}
