/*
 * Wraps a pay-for-ask response into a PayForAskResult holding the ask id and a
 * SignableTransaction. The transaction takes the response's tx, date, request signature and fees.
 * Each signData entry is copied into a SignableData of its path and data to sign, in the same
 * order.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.PayForAskResult
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgPayForAskResponse
import com.evrovex.sdk.models.wallet.SignableData
import com.evrovex.sdk.models.wallet.SignableTransaction

class PayForAskResponseToPayForAskResult(container: Container) :
    BaseMapper<MsgPayForAskResponse, PayForAskResult>(container) {

    override fun map(input: MsgPayForAskResponse): PayForAskResult {
        return PayForAskResult(
            input.askId,
            SignableTransaction(
                input.tx,
                input.date,
                input.requestSignature,
                input.signData.map { SignableData(it.path, it.dataToSign) },
                input.fees
            )
        )
    }
}
