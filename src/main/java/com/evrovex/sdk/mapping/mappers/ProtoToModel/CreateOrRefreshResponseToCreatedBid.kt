/*
 * Turns the create-or-refresh bid response into a CreatedBid, handing the wire-transfer payee
 * details to a second mapper taken from the container.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.CreatedBid
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.Currency

internal class CreateOrRefreshResponseToCreatedBid(container: Container) : 
    BaseMapper<ModelsV1.MsgCreateOrRefreshBidResponse, CreatedBid>(container) {


    /**
     * Resolved once when this mapper is constructed, so the container must already hold a
     * WiretransferPayeeInfoToWiretransferInfo at that point.
     */
    val wiretransferMapper: WiretransferPayeeInfoToWiretransferInfo = 
        container.resolve(WiretransferPayeeInfoToWiretransferInfo::class)

    override fun map(input: ModelsV1.MsgCreateOrRefreshBidResponse): CreatedBid {

        // Currency 0 gives EUR; anything else gives USD.
        return CreatedBid(
            id = input.bidId,
            currency = if (input.currency == 0) Currency.EUR else Currency.USD,
            satoshi = input.satoshi,
            fiatAmount = input.fiatAmount,
            expiration = input.expirationTimestamp,
            serviceFees = input.fee,
            wiretransferInfo = wiretransferMapper.map(input.wiretransferPayeeInfo)
        )
    }
}
