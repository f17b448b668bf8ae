/*
 * Builds an MsgActivityDetails request from ActivityDetailsParams, holding an activity id and the
 * fiat currency.
 */
package com.evrovex.sdk.mapping.mappers.ModelToProto

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1.MsgActivityDetails
import com.evrovex.sdk.models.wallet.params.ActivityDetailsParams

/**
 * Mapper from model [ActivityDetailsParams] to the proto [MsgActivityDetails].
 */
internal class ActivityDetailsToMsgActivityDetails(container: Container) :
    BaseMapper<ActivityDetailsParams, MsgActivityDetails>(container) {

    override fun map(input: ActivityDetailsParams): MsgActivityDetails {
        val activityDetails = MsgActivityDetails()
        activityDetails.setActivityId(input.activityId)
        // The currency is sent as its toString() text, the same form the activities request uses
        // for its fiat field.
        activityDetails.setFiatCurrency(input.currency.toString())
        return activityDetails
    }
}
