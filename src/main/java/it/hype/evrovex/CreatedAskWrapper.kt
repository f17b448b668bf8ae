/*
 * Copies an SDK CreatedAsk's id, amounts, fees, expiration and miner fee into a Parcelable data
 * class, so the ask can travel in a Bundle or Intent.
 */
package it.hype.evrovex

import android.os.Parcelable
import com.evrovex.sdk.models.exchange.CreatedAsk
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatedAskWrapper(
    val id: String,
    val satoshi: Long,
    val fiatAmount: Double,
    val serviceFees: Double,
    val expiration: Long,
    val minerFee: Long
) : Parcelable {
    constructor(sdkCreatedAsk: CreatedAsk)
            : this(
        sdkCreatedAsk.id,
        sdkCreatedAsk.satoshi,
        sdkCreatedAsk.fiatAmount,
        sdkCreatedAsk.serviceFees,
        sdkCreatedAsk.expiration,
        sdkCreatedAsk.minerFee
    )

    companion object {
        // Builds an instance with an empty id and every number set to zero.
        fun empty(): CreatedAskWrapper {
            return CreatedAskWrapper(
                "",
                0,
                0.0,
                0.0,
                0,
                0
            )
        }
    }
}
