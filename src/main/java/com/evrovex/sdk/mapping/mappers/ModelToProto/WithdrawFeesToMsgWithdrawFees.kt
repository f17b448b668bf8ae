/*
 * Converts withdrawal fee parameters into a BTC fee request message, copying the destination
 * address and amount and either asking for one speed or for all fee options.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.params.WithdrawalFeesParams

internal class WithdrawFeesToMsgWithdrawFees(container: Container) :
    BaseMapper<WithdrawalFeesParams, ModelsV1.MsgRequestBtcWithdrawalFees>(container) {

    override fun map(input: WithdrawalFeesParams): ModelsV1.MsgRequestBtcWithdrawalFees {
        val fees = ModelsV1.MsgRequestBtcWithdrawalFees().apply {
            destAddress = input.destAddress
            amount = input.amount
            // A null speedType sets getAllFeesInfo and leaves speed unset, while any other value
            // sets speed from speedType.toInt() and leaves getAllFeesInfo at the message default.
            if(input.speedType == null){
                getAllFeesInfo = true
            } else {
                speed = input.speedType.toInt()
            }
        }
        return fees
    }

}
