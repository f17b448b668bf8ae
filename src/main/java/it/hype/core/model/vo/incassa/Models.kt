/*
 * Rounds a nullable BigDecimal to two decimals half-up, so 2.345 becomes 2.35 and null stays null.
 */
package it.hype.core.model.vo.incassa

import java.math.BigDecimal

fun BigDecimal?.with2decimal(): BigDecimal? = this?.setScale(2, BigDecimal.ROUND_HALF_UP)
