/*
 * Holds one auto insurance plan's display values: formatted price text next to numeric prices that
 * default to 0.0, a payment period and position flags.
 */
package it.hype.core.model.vo.insurance.auto

/**
 * selected, priceOriginal, price and isUnique are var and can change after construction, and
 * data-class equality compares them.
 */
data class Plan(val code: String?,
                val description: String?,
                val prettyPrice: String?,
                val period: PaymentFrequency?,
                var selected: Boolean,
                val prettyPriceOriginal: String?,
                var priceOriginal: Double = 0.0,
                var price: Double = 0.0,
                val isFirst: Boolean = false,
                val isLast: Boolean = false,
                var isUnique: Boolean = false)
