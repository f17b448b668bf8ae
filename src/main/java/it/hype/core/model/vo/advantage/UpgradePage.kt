/*
 * Combines an untyped advantage list, an upgrade and a promo code; any part may be null.
 */
package it.hype.core.model.vo.advantage

data class UpgradePage(
    val listAdvantages: List<Any?>?,
    val upgrade: Upgrade?,
    val promoCode: PromoCode?
)
