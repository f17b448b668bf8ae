/*
 * Builds the SignableTransaction for a requested BTC withdrawal from the response's tx, date,
 * signature and fees. Each signData entry becomes a SignableData of its path and data to sign,
 * keeping the response order, so an empty list gives an empty list.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgRequestBtcWithdrawalResponse
import com.evrovex.sdk.models.wallet.SignableData
import com.evrovex.sdk.models.wallet.SignableTransaction

class ReqWithdrawalResponseToSignableTx(container: Container) :
    BaseMapper<MsgRequestBtcWithdrawalResponse, SignableTransaction>(container) {

    override fun map(input: MsgRequestBtcWithdrawalResponse): SignableTransaction {
        return SignableTransaction(
            input.tx,
            input.date,
            input.signature,
            input.signData.map { SignableData(it.path, it.dataToSign) },
            input.fees
        )
    }
}
