/*
 * Turns a BTC withdrawal response into a SentTransaction built from its activity id; no field of
 * the response is read for the first argument, which is always 0.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgWithdrawBtcResponse
import com.evrovex.sdk.models.wallet.params.SentTransaction

class MsgWithrawResponseToSentTx(container: Container) :
    BaseMapper<MsgWithdrawBtcResponse, SentTransaction>(container) {

    override fun map(input: MsgWithdrawBtcResponse): SentTransaction {
        return SentTransaction(0, input.activityId)
    }
}
