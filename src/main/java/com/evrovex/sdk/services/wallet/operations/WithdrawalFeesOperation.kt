/*
 * Asks the backend which BTC withdrawal fees are available for the given params.
 * WithdrawFeesToMsgWithdrawFees maps the WithdrawalFeesParams inside PrepareMessageOperation,
 * which is chained with a POST NetworkRequest to "/v1/get_btc_withdrawal_fees".
 * SendMessageOperation decodes the reply as ModelsV1.MsgRequestBtcWithdrawalFeesResponse, and
 * WithdrawalFeesResponseToAvailableWithdrawalFees turns it into AvailableWithdrawalFees. Unlike
 * SendTransactionOperation, no signing or MFA headers are involved.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.WithdrawFeesToMsgWithdrawFees
import com.evrovex.sdk.mapping.mappers.ProtoToModel.WithdrawalFeesResponseToAvailableWithdrawalFees
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.models.wallet.AvailableWithdrawalFees
import com.evrovex.sdk.models.wallet.params.WithdrawalFeesParams
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class WithdrawalFeesOperation(container: Container) : CompletionOperation<WithdrawalFeesParams, AvailableWithdrawalFees>(container) {

    public override fun perform(input: WithdrawalFeesParams): AvailableWithdrawalFees {
        val environment: NetworkEnvironment = this.container.resolve(NetworkEnvironment::class) as NetworkEnvironment
        val paramsMapper: WithdrawFeesToMsgWithdrawFees = this.container.resolve(
            WithdrawFeesToMsgWithdrawFees::class) as WithdrawFeesToMsgWithdrawFees
        val outputMapper: WithdrawalFeesResponseToAvailableWithdrawalFees = this.container.resolve(
            WithdrawalFeesResponseToAvailableWithdrawalFees::class) as WithdrawalFeesResponseToAvailableWithdrawalFees
        val request: NetworkRequest  = NetworkRequest(environment, "/v1/get_btc_withdrawal_fees", RequestMethod.POST)

        val prepareMessage = PrepareMessageOperation(this.container, input, paramsMapper)
        // A new, empty response message is created on every call and paired with the mapper that
        // converts it to AvailableWithdrawalFees.
        val sendMessage: SendMessageOperation<ModelsV1.MsgRequestBtcWithdrawalFeesResponse, AvailableWithdrawalFees> = SendMessageOperation(this.container, ModelsV1.MsgRequestBtcWithdrawalFeesResponse(), outputMapper)

        val result: MessageOutputResult<AvailableWithdrawalFees> = OperationChain
            .begin(prepareMessage, request)
            .then(sendMessage)
            .result() as MessageOutputResult<AvailableWithdrawalFees>

        // The second component is the mapped fee list. The cast throws ClassCastException if the
        // chain produced any other type.
        return result.component2() as AvailableWithdrawalFees
    }

}
