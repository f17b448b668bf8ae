/*
 * Builds the BTC withdrawal message from WithdrawBtcParams, copying transaction, date and request
 * signature directly and converting each transaction signature into a message Signature.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.params.WithdrawBtcParams
import com.google.common.primitives.Ints

internal class WithdrawParamsToMsgWitrhdaw(container: Container):
    BaseMapper<WithdrawBtcParams, ModelsV1.MsgWithdrawBtc>(container) {

    override fun map(input: WithdrawBtcParams): ModelsV1.MsgWithdrawBtc {
        return ModelsV1.MsgWithdrawBtc().apply {
           tx = input.transaction
           date = input.date
           requestSignature = input.requestSignature
           // Each entry of input.signatures becomes one Signature in the same order, and Guava's
           // Ints.toArray turns the boxed path collection into the primitive int array the path
           // field takes.
           txSignatures = input.signatures.map { txSig ->
               ModelsV1.Signature().apply {
                   signature = txSig.signature
                   path = Ints.toArray(txSig.path)
               }
           }.toTypedArray()
        }
    }

}
