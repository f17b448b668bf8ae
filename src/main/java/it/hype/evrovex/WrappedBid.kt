/*
 * Copies an SDK exchange bid into a local data class and converts its status to WrappedBidStatus.
 * Unlike WrappedAsk, it also carries the bid's paymentId.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.Bid

data class WrappedBid(
    val bidId: String,
    val status: WrappedBidStatus,
    val satoshi: Long,
    val fiatAmount: Float,
    val createdAt: Long,
    val updatedAt: Long,
    val paymentId: String,
    val fee: Double
) {
    companion object {
        /**
         * Returns null when the bid is null. Otherwise it copies each field in constructor order,
         * including paymentId, and maps the status through WrappedBidStatus.cast.
         */
        fun cast(bid: Bid?): WrappedBid? {
            return if (bid != null) {
                WrappedBid(
                    bid.bidId,
                    WrappedBidStatus.cast(bid.status),
                    bid.satoshi,
                    bid.fiatAmount,
                    bid.createdAt,
                    bid.updatedAt,
                    bid.paymentId,
                    bid.fee
                )
            } else null
        }
    }
}
