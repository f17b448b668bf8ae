/*
 * Holds one guarantee's texts, prices, plans and help items; only priceOriginal, price and icon
 * can be reassigned after construction.
 */
package it.hype.core.model.vo.insurance.auto

data class Guarantee(val code: String?,
    val description: String?,
    val prettyPrice: String?,
    val plans: List<Plan>,
    val help: List<Help>,
    val prettyPriceOriginal: String?,
    var priceOriginal: Double = 0.0,
    var price: Double = 0.0,
    var icon: String)
