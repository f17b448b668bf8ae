/*
 * Sends a BTC withdrawal in two network round trips. The first POST to
 * "/v1/request_btc_withdrawal" carries the mapped TransactionParams and yields a
 * SignableTransaction. getWithdrawParamsAndFees signs that transaction locally through
 * SignTransactionOperation and bundles the signatures into WithdrawBtcParams together with the
 * fee. The second POST to "/v1/withdraw_btc" sends those signed params and yields the activity id.
 * The order is fixed because the second message needs signatures made from the first reply.
 */
package com.evrovex.sdk.services.wallet.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.TransactionParamsToReqWithdrawal
import com.evrovex.sdk.mapping.mappers.ModelToProto.WithdrawParamsToMsgWitrhdaw
import com.evrovex.sdk.mapping.mappers.ProtoToModel.MsgWithrawResponseToSentTx
import com.evrovex.sdk.mapping.mappers.ProtoToModel.ReqWithdrawalResponseToSignableTx
import com.evrovex.sdk.models.encryption.TransactionSignatureEntity
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.shared.MessageOutputResult
import com.evrovex.sdk.models.wallet.SignableTransaction
import com.evrovex.sdk.models.wallet.params.SentTransaction
import com.evrovex.sdk.models.wallet.params.TransactionParams
import com.evrovex.sdk.models.wallet.params.WithdrawBtcParams
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod

internal class SendTransactionOperation(container: Container) : CompletionOperation<TransactionParams, SentTransaction>(container) {

    // Signs the requested withdrawal and pairs the withdraw params with the transaction fees
    private val getWithdrawParamsAndFees: ((MessageOutputResult<SignableTransaction>) -> Pair<WithdrawBtcParams, Long>) = { result ->
        val transactionOutput: SignableTransaction = result.component2()
        val signedTransaction: List<TransactionSignatureEntity> = SignTransactionOperation(container).perform(transactionOutput)
        val withdrawData: WithdrawBtcParams = WithdrawBtcParams(transactionOutput.transaction, transactionOutput.date, transactionOutput.requestSignature, signedTransaction)
        Pair(withdrawData, transactionOutput.fees)
    }

    /**
     * The four mappers form two request/response pairs. TransactionParamsToReqWithdrawal and
     * ReqWithdrawalResponseToSignableTx serve the first call, and WithdrawParamsToMsgWitrhdaw and
     * MsgWithrawResponseToSentTx serve the second.
     */
    public override fun perform(input: TransactionParams): SentTransaction {
        val environment: NetworkEnvironment = this.container.resolve(NetworkEnvironment::class) as NetworkEnvironment
        val withdrawalRequestParamsMapper: TransactionParamsToReqWithdrawal = this.container.resolve(
            TransactionParamsToReqWithdrawal::class) as TransactionParamsToReqWithdrawal

        val withdrawalRequestOutputMapper: ReqWithdrawalResponseToSignableTx = this.container.resolve(
            ReqWithdrawalResponseToSignableTx::class) as ReqWithdrawalResponseToSignableTx

        val withdrawtParamsMapper: WithdrawParamsToMsgWitrhdaw = this.container.resolve(
            WithdrawParamsToMsgWitrhdaw::class) as WithdrawParamsToMsgWitrhdaw
        val withdrawOutputMapper: MsgWithrawResponseToSentTx = this.container.resolve(
            MsgWithrawResponseToSentTx::class) as MsgWithrawResponseToSentTx

        // Only withdrawalRequest gets the MFA headers below; withdrawRequest is sent without them.
        val withdrawalRequest: NetworkRequest =
            NetworkRequest(environment, "/v1/request_btc_withdrawal", RequestMethod.POST)
        val withdrawRequest: NetworkRequest =
            NetworkRequest(environment, "/v1/withdraw_btc", RequestMethod.POST)

        // MFA headers are only sent when both token and code are present
        val mfaToken: String = input.mfaToken
        val mfaCode: String = input.mfaCode
        // If either value is empty, the else branch removes both headers. For example, a token
        // with an empty code sends neither header.
        if (mfaToken.isNotEmpty() && mfaCode.isNotEmpty()) {
            withdrawalRequest.addHeader("X-CONIOMFATOKEN", mfaToken)
            withdrawalRequest.addHeader("X-CONIOMFACODE", mfaCode)
        } else {
            withdrawalRequest.removeHeader("X-CONIOMFATOKEN")
            withdrawalRequest.removeHeader("X-CONIOMFACODE")
        }

        val prepareMessage = PrepareMessageOperation(this.container, input, withdrawalRequestParamsMapper)
        val sendMessage: SendMessageOperation<ModelsV1.MsgRequestBtcWithdrawalResponse, SignableTransaction> = SendMessageOperation(this.container, ModelsV1.MsgRequestBtcWithdrawalResponse(), withdrawalRequestOutputMapper)

        // sendWithdraw is built here but runs only in the second chain, after signing has
        // finished.
        val sendWithdraw: SendMessageOperation<ModelsV1.MsgWithdrawBtcResponse, SentTransaction> = SendMessageOperation(this.container, ModelsV1.MsgWithdrawBtcResponse(), withdrawOutputMapper)

        // Resolving this chain performs the first request and the local signing before this line
        // returns. The cast assumes the lambda's Pair is the last step's output.
        val txFees: Pair<WithdrawBtcParams, Long> = OperationChain
            .begin(prepareMessage, withdrawalRequest)
            .then(sendMessage)
            .then(getWithdrawParamsAndFees)
            .result() as Pair<WithdrawBtcParams, Long>

        val withdraw = txFees.first
        val fees: Long = txFees.second

        // The signed WithdrawBtcParams becomes the input of a fresh chain against withdrawRequest.
        val prepareWithdraw = PrepareMessageOperation(this.container, withdraw, withdrawtParamsMapper)

        val transactionOutputResult: MessageOutputResult<SentTransaction> = OperationChain
            .begin(prepareWithdraw, withdrawRequest)
            .then(sendWithdraw)
            .result() as MessageOutputResult<SentTransaction>

        val transactionOutput: SentTransaction = transactionOutputResult.component2() as SentTransaction

        // The fees come from the first reply, because only activityId is taken from the second.
        // The returned SentTransaction is newly built from both replies.
        return SentTransaction(fees, transactionOutput.activityId)
    }

}
