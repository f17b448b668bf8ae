/*
 * Copies an SDK CreatedBid into a Parcelable data class, like the ask wrapper but carrying
 * wire-transfer details instead of a miner fee.
 */
package it.hype.evrovex

import android.os.Parcelable
import com.evrovex.sdk.models.exchange.CreatedBid
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatedBidWrapper(
    val id: String,
    val satoshi: Long,
    val fiatAmount: Double,
    val serviceFees: Double,
    val expiration: Long,
    val wireTransferInfo: WrapperWireTransferInfo
) : Parcelable {

    /**
     * The SDK's wiretransferInfo is converted through WrapperWireTransferInfo's constructor.
     */
    constructor(
        sdkBid: CreatedBid
    ) : this(
        sdkBid.id,
        sdkBid.satoshi,
        sdkBid.fiatAmount,
        sdkBid.serviceFees,
        sdkBid.expiration,
        WrapperWireTransferInfo(sdkBid.wiretransferInfo)
    )
}
