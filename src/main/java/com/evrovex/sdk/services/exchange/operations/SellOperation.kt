/*
 * Sells through an ask in two phases, each its own OperationChain. The first phase prepares and
 * posts a pay message to the asks pay path. The reply carries a signable transaction, which
 * SignTransactionOperation signs inside a lambda, and the lambda builds FinalizeAskParams. The
 * second phase prepares those params with the finalize mapper, posts them to the asks finalize
 * path, and maps the reply into a SellResult. Finalizing needs the signature produced in the first
 * phase, so the chains must run in this order.
 */
package com.evrovex.sdk.services.exchange.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.mapping.mappers.ModelToProto.FinalizeAskParamsToMsgFinalize
import com.evrovex.sdk.mapping.mappers.ModelToProto.SellParamsToPayForAsk
import com.evrovex.sdk.mapping.mappers.ProtoToModel.FinalizeAskResponseToSellResult
import com.evrovex.sdk.mapping.mappers.ProtoToModel.PayForAskResponseToPayForAskResult
import com.evrovex.sdk.models.exchange.SellResult
import com.evrovex.sdk.models.exchange.params.FinalizeAskParams
import com.evrovex.sdk.models.exchange.params.SellParams
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.operations.PrepareMessageOperation
import com.evrovex.sdk.operations.SendMessageOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.RequestMethod
import com.evrovex.sdk.services.wallet.operations.SignTransactionOperation

internal class SellOperation(container: Container) : CompletionOperation<SellParams, SellResult>(container) {

    override fun perform(input: SellParams): SellResult {
        // All four mappers are resolved up front, so both phases use dependencies fetched at the
        // start of this call.
        val environment = container.resolve(type = NetworkEnvironment::class)
        val payMessageMapper = container.resolve(type = SellParamsToPayForAsk::class)
        val payOutputMapper = container.resolve(type = PayForAskResponseToPayForAskResult::class)
        val finalizeMessageMapper = container.resolve(type = FinalizeAskParamsToMsgFinalize::class)
        val finalizeOutputMapper = container.resolve(type = FinalizeAskResponseToSellResult::class)
        // Both requests share the POST method and the environment; only their paths differ.
        val method = RequestMethod.POST
        val payRequest = NetworkRequest(environment = environment, path = "/v1/asks/pay", method = method)
        val finalizeRequest = NetworkRequest(environment = environment, path = "/v1/asks/finalize", method = method)
        // One empty response message per phase, each paired with its own output mapper in the
        // SendMessageOperation calls below.
        val payOutput = ModelsV1.MsgPayForAskResponse()
        val finalizeOutput = ModelsV1.MsgFinalizePaymentForAskResponse()
        // The first chain ends in a lambda, so result() yields the FinalizeAskParams it builds,
        // not a sent reply. The finalize request is built only after payment and signing have both
        // completed.
        val finalizeParams = OperationChain
            .begin(
                operation = PrepareMessageOperation(container, input, payMessageMapper),
                request = payRequest
            )
            .then(
                operation = SendMessageOperation(container, payOutput, payOutputMapper)
            )
            .then { result ->
                // The ask payment returns a transaction that has to be signed locally before finalizing
                val signableTransaction = result.component2().signableTransaction
                // Signing runs synchronously inside the lambda, calling perform directly rather
                // than adding it as a chain step.
                val signature = SignTransactionOperation(container).perform(signableTransaction)
                // askId comes from the original input. transaction, date and requestSignature are
                // copied from the signable transaction that was signed, and the signatures field
                // holds the signing output.
                FinalizeAskParams(
                    askId = input.askId,
                    transaction = signableTransaction.transaction,
                    date = signableTransaction.date,
                    requestSignature = signableTransaction.requestSignature,
                    signatures = signature
                )
            }
            .result()
        // The second chain sends the built params to the finalize path; component2 of its result
        // is the SellResult returned.
        return OperationChain
            .begin(
                operation = PrepareMessageOperation(container, finalizeParams, finalizeMessageMapper),
                request = finalizeRequest
            )
            .then(
                operation = SendMessageOperation(container, finalizeOutput, finalizeOutputMapper)
            )
            .result()
            .component2()
    }
}
