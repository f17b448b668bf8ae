/*
 * Works out how much of a total limit is used from the part still available.
 */
package it.hype.core.model.vo.evrovex

import it.hype.evrovex.EvrovexLimitByType

class EvrovexLimitInfo(val available: EvrovexLimitByType, val total: EvrovexLimitByType) {
    private val consumed: Double
        get() = total.limit - available.limit

    fun getConsumedRatio(): Double? =
            when {
                // A zero total gives null instead of dividing by zero; total 100 with 25 available
                // gives 0.75.
                total.limit == 0.0 -> null
                else -> consumed / total.limit
            }
}
