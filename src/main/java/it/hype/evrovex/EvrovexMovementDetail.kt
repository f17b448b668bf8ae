/*
 * Describes one wallet activity, with its id, type, time and optional linked items, each converted
 * from the SDK details by its own cast.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.ActivityDetails

data class EvrovexMovementDetail(
    val id: String,
    val type: EvrovexMovementType,
    val timestamp: Long,
    val transaction: WrappedTransaction? = null,
    val associatedBid: WrappedBid? = null,
    val associatedPayment: EvrovexPayment? = null,
    val associatedAsk: WrappedAsk? = null,
    val associatedSell: EvrovexSell? = null
) {
    /**
     * Arguments are positional, so reordering the primary constructor's fields means reordering
     * them here too.
     */
    constructor(sdk: ActivityDetails): this(sdk.id,
        EvrovexMovementType.cast(sdk.type),
        sdk.timestamp,
        WrappedTransaction.cast(sdk.transaction),
        WrappedBid.cast(sdk.associatedBid),
        EvrovexPayment.cast(sdk.associatedPayment),
        WrappedAsk.cast(sdk.associatedAsk),
        EvrovexSell.cast(sdk.associatedSell)
    )
}
