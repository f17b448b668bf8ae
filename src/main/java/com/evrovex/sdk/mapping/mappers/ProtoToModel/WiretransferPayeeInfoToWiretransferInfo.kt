/*
 * Maps the wire-transfer payee details of a create-or-refresh bid response onto WiretransferInfo,
 * copying each field unchanged. The message's holderIban becomes iban and its description becomes
 * reason.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.exchange.WiretransferInfo
import com.evrovex.sdk.models.generated.nano.ModelsV1

class WiretransferPayeeInfoToWiretransferInfo(
    container: Container
) : BaseMapper<ModelsV1.MsgCreateOrRefreshBidResponse.WiretransferPayeeInfo, WiretransferInfo>(container) {

    override fun map(input: ModelsV1.MsgCreateOrRefreshBidResponse.WiretransferPayeeInfo): WiretransferInfo {

        return WiretransferInfo(
            holder = input.holder,
            iban = input.holderIban,
            reason = input.description
        )
    }
}
