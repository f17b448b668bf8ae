/*
 * Mirrors the SDK bid status values one to one, so WrappedBid.cast can translate a bid's status.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.BidStatus

enum class WrappedBidStatus {
    CREATED,
    PAID,
    CHARGED,
    ERROR,
    UNKNOWN;

    companion object {
        /**
         * The when has no else branch, so it compiles only while it covers every BidStatus case.
         */
        fun cast(sdkStatus: BidStatus): WrappedBidStatus {
            return when (sdkStatus) {
                BidStatus.CREATED -> CREATED
                BidStatus.PAID -> PAID
                BidStatus.CHARGED -> CHARGED
                BidStatus.ERROR -> ERROR
                BidStatus.UNKNOWN -> UNKNOWN
            }
        }
    }
}
