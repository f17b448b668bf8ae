/*
 * Immutable value holding a card image plus nullable advantage-item lists, upgrade, onboarding and
 * promo details.
 */
package it.hype.core.model.vo.advantage

data class Card(
    val cardImage: String?,
    val payments: List<AdvantageItem>?,
    val planData: List<AdvantageItem>?,
    val protections: List<AdvantageItem>?,
    val upgrade: Upgrade?,
    val onboardingData: OnboardingData?,
    val promoCode: PromoCode?
)
