/*
 * Holds promo text with an icon and a visibility flag; no field is nullable.
 */
package it.hype.core.model.vo.advantage

data class PromoCode(
    val icon: String,
    val isVisible: Boolean,
    val promoText: String
)
