/*
 * Turns the server's create-or-refresh ask response into a CreatedAsk, renaming
 * expirationTimestamp to expiration and fee to serviceFees while copying the miner fee as is.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.CreatedAsk
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.Currency

internal class CreateOrRefreshResponseToCreatedAsk(container: Container) : 
    BaseMapper<ModelsV1.MsgCreateOrRefreshAskResponse, CreatedAsk>(container) {
    override fun map(input: ModelsV1.MsgCreateOrRefreshAskResponse): CreatedAsk {
        // Currency code 0 maps to EUR and any other code maps to USD.
        return CreatedAsk(
            id = input.askId,
            currency = if(input.currency == 0) Currency.EUR else Currency.USD,
            satoshi = input.satoshi,
            fiatAmount = input.fiatAmount,
            expiration = input.expirationTimestamp,
            serviceFees = input.fee,
            minerFee = input.minerFee
        )
    }
}
