/*
 * Bundles an index, activity types and a currency for an activities request.
 */
package com.evrovex.sdk.models.wallet.params

import com.evrovex.sdk.models.wallet.ActivityType
import com.evrovex.sdk.models.wallet.Currency

data class ActivitiesParams(
    @JvmField val index: Int,
    @JvmField val types: Array<ActivityType>,
    @JvmField val currency: Currency
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var fetchPrevious = false
}
