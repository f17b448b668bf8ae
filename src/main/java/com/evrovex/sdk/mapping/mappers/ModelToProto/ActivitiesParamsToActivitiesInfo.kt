/*
 * Builds an MsgActivitiesInfo request from ActivitiesParams by copying the start index, the
 * previous-page flag and the currency text, and encoding the requested activity types as integers.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgActivitiesInfo
import com.evrovex.sdk.models.wallet.params.ActivitiesParams

/**
 * Mapper model [ActivitiesParams] to the proto buffer [MsgActivitiesInfo].
 */
internal class ActivitiesParamsToActivitiesInfo(container: Container) :
    BaseMapper<ActivitiesParams, MsgActivitiesInfo>(container) {

    override fun map(input: ActivitiesParams): MsgActivitiesInfo {
        val info = MsgActivitiesInfo()
        info.setFromIndex(input.index)
        info.setGetPrevious(input.fetchPrevious)
        info.setFiat(input.currency.toString())

        // Each type is sent as its ordinal, so the order the type constants are declared in fixes
        // the numbers sent; an empty list gives an empty array.
        info.activityTypes = input.types.map { it.ordinal }.toIntArray()

        return info
    }
}
