/*
 * Translates between the app's four movement kinds and the SDK's ActivityType in both directions:
 * uncast goes from app to SDK, and the companion's cast goes from SDK to app.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.wallet.ActivityType

enum class EvrovexMovementType {
    SELL,
    BUY,
    SEND,
    RECEIVE,
    ;

    fun uncast(): ActivityType = when (this) {
        BUY -> ActivityType.BUY
        SELL -> ActivityType.SELL
        SEND -> ActivityType.SEND
        RECEIVE -> ActivityType.RECEIVE
    }

    companion object {
        /**
         * Any ActivityType besides these four throws IllegalStateException instead of being
         * mapped.
         */
        fun cast(sdkMovementType: ActivityType): EvrovexMovementType {
            return when (sdkMovementType) {
                ActivityType.BUY -> BUY
                ActivityType.SELL -> SELL
                ActivityType.SEND -> SEND
                ActivityType.RECEIVE -> RECEIVE
                else -> throw IllegalStateException("Sdk's movement type is unknown")
            }
        }

        /**
         * Builds a new array, in SELL, BUY, SEND, RECEIVE order, on every read.
         */
        val all: Array<EvrovexMovementType> get() = arrayOf(SELL, BUY, SEND, RECEIVE)
    }
}
