/*
 * Converts FinalizeAskParams into an MsgFinalizePaymentForAsk by copying the ask id, transaction,
 * date and request signature. It then turns each signature model into a Signature proto carrying
 * its signature and integer path.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.params.FinalizeAskParams
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgFinalizePaymentForAsk
import com.evrovex.sdk.models.generated.nano.ModelsV1.Signature
import com.google.common.primitives.Ints

/**
 * The mapper used to convert the [FinalizeAskParams] to the protobuffer object
 * [MsgFinalizePaymentForAsk].
 */
internal class FinalizeAskParamsToMsgFinalize(container: Container) :
    BaseMapper<FinalizeAskParams, MsgFinalizePaymentForAsk>(container) {

    override fun map(input: FinalizeAskParams): MsgFinalizePaymentForAsk {
        val ask = MsgFinalizePaymentForAsk()
        ask.setAskId(input.askId)
        ask.setTx(input.transaction)
        ask.setDate(input.date)
        ask.setRequestSignature(input.requestSignature)

        // The signatures keep their input order. Each path collection becomes a primitive int
        // array through Guava's Ints.toArray, and an empty input list yields an empty array.
        ask.signatures = input.signatures
            .map {
                val msgSignature = Signature()
                msgSignature.setSignature(it.signature)
                msgSignature.path = Ints.toArray(it.path)
                msgSignature
            }
            .toTypedArray()

        return ask
    }
}
