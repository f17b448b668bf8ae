/*
 * Maps the response to finalizing an ask's payment to a SellResult that carries only the ask id;
 * no other field of the response is read.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.SellResult
import com.evrovex.sdk.models.generated.nano.ModelsV1

internal class FinalizeAskResponseToSellResult(container: Container) : 
    BaseMapper<ModelsV1.MsgFinalizePaymentForAskResponse, SellResult>(container) {
    override fun map(input: ModelsV1.MsgFinalizePaymentForAskResponse): SellResult {
        return SellResult(
            askId = input.askId
        )
    }
}
