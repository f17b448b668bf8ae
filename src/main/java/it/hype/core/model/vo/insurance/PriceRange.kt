/*
 * Price option with float min and max bounds and BigDecimal price and excess. The period defaults
 * to null.
 */
package it.hype.core.model.vo.insurance

import java.math.BigDecimal

class PriceRange(
    val id: Long,
    val min: Float,
    val max: Float,
    val optId: Long,
    val price: BigDecimal,
    val excess: BigDecimal,
    val pibUrl: String,
    val period: Int? = null
)
