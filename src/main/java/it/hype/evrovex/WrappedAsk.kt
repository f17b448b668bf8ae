/*
 * Copies an SDK exchange ask into a local data class and converts its status to WrappedAskStatus.
 * Callers then work with the SDK's values but not its status type.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.Ask

data class WrappedAsk(
    val askId: String,
    val status: WrappedAskStatus,
    val satoshi: Long,
    val fiatAmount: Float,
    val createdAt: Long,
    val updatedAt: Long,
    val fee: Double
) {
    companion object {
        /**
         * Returns null when the ask is null. Otherwise it copies each field in constructor order
         * and maps the status through WrappedAskStatus.cast.
         */
        fun cast(ask: Ask?): WrappedAsk? {
            return if (ask != null) {
                WrappedAsk(
                    ask.askId,
                    WrappedAskStatus.cast(ask.status),
                    ask.satoshi,
                    ask.fiatAmount,
                    ask.createdAt,
                    ask.updatedAt,
                    ask.fee
                )
            } else null
        }
    }
}
