/*
 * Converts an activities response message into a WalletActivities model, producing one
 * SimpleActivity for each activity in the response, in the same order.
 */
package com.evrovex.sdk.mapping.mappers.ProtoToModel

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.mapping.BaseMapper
import com.evrovex.sdk.models.generated.nano.ModelsV1
import com.evrovex.sdk.models.wallet.ActivityType
import com.evrovex.sdk.models.wallet.SimpleActivity
import com.evrovex.sdk.models.wallet.TransactionStatus
import com.evrovex.sdk.models.wallet.WalletActivities

internal class ActivitiesResponseToWalletActivities(container: Container) :
    BaseMapper<ModelsV1.MsgActivitiesInfoResponse, WalletActivities>(container) {

    override fun map(input: ModelsV1.MsgActivitiesInfoResponse): WalletActivities {
        // Activity type and status are decoded through ActivityType.initialize and
        // TransactionStatus.initialize, while the other fields are passed by position, so this
        // argument order must match the SimpleActivity constructor; an empty activities array
        // gives an empty list.
        return WalletActivities(
            input.activities.map { activity ->
                SimpleActivity(activity.activityId, ActivityType.initialize(activity.activityType), TransactionStatus.initialize(activity.status), activity.timestamp, activity.satoshi, activity.fiatAmount, activity.canBeSpent, activity.hasBeenAccelerated)
            }
        )
    }

}
