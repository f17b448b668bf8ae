package com.evrovex.sdk.models.wallet

import com.evrovex.sdk.models.exchange.Ask
import com.evrovex.sdk.models.exchange.Bid
import com.evrovex.sdk.models.exchange.Payment
import com.evrovex.sdk.models.exchange.Sell

/**
 * Nothing here ties the associated fields or transaction to type, so any of them may be null for
 * any activity; check each for null instead of inferring presence from type.
 */
data class ActivityDetails (

    /**
     * Represents always the id related to the data object.
     */
    @JvmField val id: String,

    /**
     * Represents the type of an activity detail
     */
    @JvmField val type: ActivityType,

    /**
     * Represents transaction date
     */
    @JvmField val timestamp: Long,

    /**
     * Represents transaction details.
     */
    @JvmField val transaction: Transaction?,

    /**
     * Represents a bid associated to this activity detail.
     */
    @JvmField val associatedBid: Bid?,

    /**
     * Represents a payment associated to this activity detail.
     */
    @JvmField val associatedPayment: Payment?,

    /**
     * Represents an ask associated to this activity detail.
     */
    @JvmField val associatedAsk: Ask?,

    /**
     * Represents a sell associated to this activity detail.
     */
    @JvmField val associatedSell: Sell?
)
