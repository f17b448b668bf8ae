/*
 * Models walkthrough keys as a sealed, parcelable hierarchy in which each leaf class passes one
 * fixed NewWalkthroughKeyEnum constant up through its constructor, under a section-access or an
 * app-access branch. Leaves hold no other state, and equality and hashing read only that constant,
 * so separate instances of one leaf act as a single set entry or map key.
 */
package it.hype.core.model.vo.newwalkthrough

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class NewWalkthroughKey(open val keyEnum: NewWalkthroughKeyEnum): Parcelable {
    /**
     * Two keys are equal when their enum value strings match, whatever their branch; null or any
     * non-key gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is NewWalkthroughKey) {
            keyEnum.value == other.keyEnum.value
        } else false
    }

    /**
     * Hashes the enum constant itself, which agrees with equals only while every constant has a
     * distinct value string.
     */
    override fun hashCode(): Int {
        return keyEnum.hashCode()
    }

    sealed class SectionAccessKey(override val keyEnum: NewWalkthroughKeyEnum): NewWalkthroughKey(keyEnum) {
        @Parcelize
        class WolfSection : SectionAccessKey(NewWalkthroughKeyEnum.WOLF_SECTION)

        @Parcelize
        class WolfJoin : SectionAccessKey(NewWalkthroughKeyEnum.WOLF_JOIN)

        @Parcelize
        class ChatbotSection : SectionAccessKey(NewWalkthroughKeyEnum.CHATBOT)
    }

    /**
     * Each leaf here is told apart only by its constant, never by its class.
     */
    sealed class AppAccessKey(override val keyEnum: NewWalkthroughKeyEnum) : NewWalkthroughKey(keyEnum) {
        @Parcelize
        class AppAccessStart: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_START)

        @Parcelize
        class AppAccessNext: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_NEXT)

        @Parcelize
        class AppAccessPremium: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_PREMIUM)

        @Parcelize
        class AppAccessNextWolf: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_NEXT_WOLF)

        @Parcelize
        class AppAccessPremiumWolf: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_PREMIUM_WOLF)

        @Parcelize
        class AppAccessUpgradeNext: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_UPGRADE_NEXT)

        @Parcelize
        class AppAccessUpgradePremium: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_UPGRADE_PREMIUM)

        @Parcelize
        class AppAccessUpgradeNextWolf: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_UPGRADE_NEXT_WOLF)

        @Parcelize
        class AppAccessUpgradePremiumWolf: AppAccessKey(NewWalkthroughKeyEnum.APP_ACCESS_UPGRADE_PREMIUM_WOLF)
    }
}
