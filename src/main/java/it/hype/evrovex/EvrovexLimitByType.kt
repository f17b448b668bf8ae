/*
 * Tags a fiat limit amount as daily, monthly or yearly, and turns an SDK limit list into a bundle
 * holding all three.
 */
package it.hype.evrovex

import com.evrovex.sdk.models.exchange.FiatLimitType
import com.evrovex.sdk.models.exchange.Limit

sealed class EvrovexLimitByType(
    open val limit: Double,
) {
    class Daily(
        override val limit: Double,
    ): EvrovexLimitByType(limit) {

    }

    class Monthly(
        override val limit: Double,
    ): EvrovexLimitByType(limit) {

    }

    class Yearly(
        override val limit: Double,
    ): EvrovexLimitByType(limit) {

    }

    companion object {
        /**
         * Takes the first entry of each type and uses 0.0 for a missing one. For example, a list
         * with only a monthly 500.0 gives Daily(0.0), Monthly(500.0), Yearly(0.0).
         */
        fun cast(limits: List<Limit>): ListEvrovexLimits {
            val daily = limits.find { it.type == FiatLimitType.DAILY }?.limit ?: 0.0
            val monthly = limits.find { it.type == FiatLimitType.MONTHLY }?.limit ?: 0.0
            val yearly = limits.find { it.type == FiatLimitType.YEARLY }?.limit ?: 0.0

            return ListEvrovexLimits(
                Daily(daily),
                Monthly(monthly),
                Yearly(yearly),
            )
        }
    }
}
