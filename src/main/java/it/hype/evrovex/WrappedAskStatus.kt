/*
 * Mirrors the SDK ask status values one to one, so WrappedAsk.cast can translate an ask's status.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.AskStatus

enum class WrappedAskStatus {
    CREATED,
    PAID,
    CHARGED,
    ERROR,
    UNKNOWN;

    companion object {
        /**
         * The when has no else branch, so it compiles only while it covers every AskStatus case.
         */
        fun cast(sdkAsk: AskStatus): WrappedAskStatus {
            return when (sdkAsk) {
                AskStatus.CREATED -> CREATED
                AskStatus.PAID -> PAID
                AskStatus.CHARGED -> CHARGED
                AskStatus.ERROR -> ERROR
                AskStatus.UNKNOWN -> UNKNOWN
            }
        }
    }
}
