/*
 * Mirrors the SDK's three sell statuses in the app's own enum.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.SellStatus

enum class EvrovexSellStatus {
    INITIALIZED,
    SETTLED,
    UNKNOWN,
    ;

    companion object {
        /**
         * With no else branch, every SDK status needs its own case here.
         */
        fun cast(sdk: SellStatus): EvrovexSellStatus = when (sdk) {
            SellStatus.INITIALIZED -> INITIALIZED
            SellStatus.SETTLED -> SETTLED
            SellStatus.UNKNOWN -> UNKNOWN
        }
    }
}
