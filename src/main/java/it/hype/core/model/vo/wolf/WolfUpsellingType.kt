/*
 * Names the upselling variants; isOnboarding is true only for the two ONBOARDING values.
 */
package it.hype.core.model.vo.wolf

enum class WolfUpsellingType {
    NEXT_WOLF,
    PREMIUM_WOLF,
    NEXT_WOLF_ONBOARDING,
    PREMIUM_WOLF_ONBOARDING;

    fun isOnboarding(): Boolean = this == NEXT_WOLF_ONBOARDING || this == PREMIUM_WOLF_ONBOARDING
}
