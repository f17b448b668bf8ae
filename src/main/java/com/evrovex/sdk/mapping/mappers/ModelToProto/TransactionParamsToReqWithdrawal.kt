/*
 * Builds an MsgRequestBtcWithdrawal from TransactionParams, carrying the amount, the destination
 * address and the fee per byte.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgRequestBtcWithdrawal
import com.evrovex.sdk.models.wallet.params.TransactionParams

/**
 * The mapper that maps the [TransactionParams] object to the
 * [MsgRequestBtcWithdrawal] protobuffer generated object.
 */
internal class TransactionParamsToReqWithdrawal(container: Container) :
    BaseMapper<TransactionParams, MsgRequestBtcWithdrawal>(container) {

    override fun map(input: TransactionParams): MsgRequestBtcWithdrawal {
        val withdrawal = MsgRequestBtcWithdrawal()
        // All three values are copied as given, with no check on the amount, the address or the
        // fee, so zero or empty values are sent unchanged.
        withdrawal.setAmount(input.amount)
        withdrawal.setDestAddress(input.address)
        withdrawal.setFeePerByte(input.feePerByte)

        return withdrawal
    }
}
