/*
 * Pairs an activity id with a currency for a details request.
 */
package com.evrovex.sdk.models.wallet.params

import com.evrovex.sdk.models.wallet.Currency

data class ActivityDetailsParams(
    @JvmField val activityId: String,
    @JvmField val currency: Currency
)
