/*
 * Builds the NavDirections this bottom sheet navigates with. The class has a private constructor,
 * so callers use only the companion factories. Most factories hand off to
 * MainNavigationGraphDirections or ActionOnlyNavDirections. toRequestPhysicalCardNavigation wraps
 * its values in a private data class, whose arguments getter builds a new Bundle each time it is
 * read.
 */
package it.hype.app.ui.wolf.card

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.ui.nuovostartcard.requestCardNuovoStart.RequestCardNuovoStartFragmentExtraArgs
import it.hype.core.model.vo.crm.ExternalAuthLinks
import java.io.Serializable

@StabilityInferred(parameters = 0)
class WolfCardBottomSheetDirections private constructor() {
    /**
     * Being a data class, two instances with equal values compare equal, which makes the resulting
     * directions equal as well.
     */
    private data class ToRequestPhysicalCardNavigation(
        val maskedCardPan: String,
        val upgradeUrls: ExternalAuthLinks? = null,
        val cardNuovoStartExtraArgs: RequestCardNuovoStartFragmentExtraArgs? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_requestPhysicalCardNavigation

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // maskedCardPan is non-null and is always written as a plain String.
                result.putString("maskedCardPan", this.maskedCardPan)
                // If ExternalAuthLinks implemented neither interface, neither branch would run and
                // upgradeUrls would be absent from the Bundle.
                if (Parcelable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)) {
                    // The cast is to a nullable type, so a null upgradeUrls is stored as a null
                    // entry under its key rather than being omitted.
                    result.putParcelable("upgradeUrls", this.upgradeUrls as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ExternalAuthLinks::class.java)
                ) {
                    result.putSerializable("upgradeUrls", this.upgradeUrls as Serializable?)
                }
                // The same class-based choice is made for cardNuovoStartExtraArgs, and a null
                // value is stored as a null entry in the same way.
                if (Parcelable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)) {
                    result.putParcelable("cardNuovoStartExtraArgs",
                            this.cardNuovoStartExtraArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RequestCardNuovoStartFragmentExtraArgs::class.java)
                ) {
                    result.putSerializable("cardNuovoStartExtraArgs",
                            this.cardNuovoStartExtraArgs as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * All seven parameters are passed through unchanged, so these defaults are what the
         * upgrade destination receives when the caller omits them. savePan and frontKey default to
         * the four-letter text "null", not to a null reference.
         */
        fun toUpgradeFragment(
            url: String = "https://stg.app.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://app.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            savePan: String? = "null",
            frontKey: String? = "null",
            commonArgs: UpgradeAccountExtraArgs? = null
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
                    webViewMode, savePan, frontKey, commonArgs)

        fun backToLogin() : NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * Only maskedCardPan is required; the other two values default to null and end up as null
         * entries in the Bundle.
         */
        fun toRequestPhysicalCardNavigation(
            maskedCardPan: String,
            upgradeUrls: ExternalAuthLinks? = null,
            cardNuovoStartExtraArgs: RequestCardNuovoStartFragmentExtraArgs? = null
        ): NavDirections = ToRequestPhysicalCardNavigation(maskedCardPan = maskedCardPan,
                    upgradeUrls = upgradeUrls, cardNuovoStartExtraArgs = cardNuovoStartExtraArgs)

        /**
         * ActionOnlyNavDirections carries only the action id, so its arguments Bundle is empty.
         */
        fun toRecharge() : NavDirections = ActionOnlyNavDirections(R.id.to_recharge)
    }
}
