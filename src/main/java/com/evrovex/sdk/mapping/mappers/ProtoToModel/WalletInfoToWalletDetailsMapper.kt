/*
 * Copies a wallet message's confirmed and unconfirmed satoshi amounts straight into WalletDetails
 * balances, with no unit conversion and no checks.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.WalletDetails

class WalletInfoToWalletDetailsMapper(
    container: Container
) : BaseMapper<ModelsV1.WalletInfo, WalletDetails>(container) {

    override fun map(input: ModelsV1.WalletInfo): WalletDetails {

        // The values are not scaled, so the balances keep the units of the message fields.
        return WalletDetails(
            confirmedBalance = input.confirmedSatoshiAmount,
            unconfirmedBalance = input.unconfirmedSatoshiAmount
        )
    }
}
