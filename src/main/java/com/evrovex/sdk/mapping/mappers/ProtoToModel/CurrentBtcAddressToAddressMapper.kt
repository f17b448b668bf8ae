/*
 * Reduces a current BTC address message to its btcAddressId string, dropping every other field of
 * the message.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1

internal class CurrentBtcAddressToAddressMapper(container: Container) : 
    BaseMapper<ModelsV1.CurrentBtcAddress, String>(container) {
    override fun map(input: ModelsV1.CurrentBtcAddress): String {
        return input.btcAddressId
    }
}
