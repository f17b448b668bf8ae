/*
 * Minimum amount limit, split into buy and sell variants.
 */
package it.hype.core.model.vo.evrovex

sealed class MinimumLimit(open val limit: Double) {
    class Buy(override val limit: Double) : MinimumLimit(limit)
    class Sell(override val limit: Double) : MinimumLimit(limit)
}
