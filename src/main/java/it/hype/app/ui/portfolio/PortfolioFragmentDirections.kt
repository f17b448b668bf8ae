/*
 * Builds the NavDirections used to leave the portfolio screen. Actions with no arguments wrap a
 * resource id in ActionOnlyNavDirections, actions shared with the whole app delegate to
 * MainNavigationGraphDirections, and the two actions that carry arguments use private data classes
 * that pack their fields into a Bundle. The private constructor leaves the companion factories as
 * the only way to get these objects.
 */
package it.hype.app.ui.portfolio

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

/**
 * Cannot be instantiated, so callers reach every direction through the companion.
 */
class PortfolioFragmentDirections private constructor() {

    companion object {

        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toEvrovex(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovex)

        fun toContiDepositoNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.to_conti_deposito_navigation)

        /**
         * With no argument the extra is null and still put into the bundle under its key.
         */
        fun toInsuranceNavigation(
            mainInsuranceExtra: String? = null
        ): NavDirections = ToInsuranceNavigation(mainInsuranceExtra)

        fun toInvestmentNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.to_investment_navigation)

        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * Defaults to true, so a caller passing nothing gets the navigation arrow hidden on the
         * savings screen.
         */
        fun toSavingsNavigation(hideNavArrow: Boolean = true): NavDirections =
            ToSavingsNavigation(hideNavArrow)

        /**
         * Passes every argument unchanged, in the same order, to the main graph's upgrade action.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.bank.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://bank.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            upgradeProductType: String? = "null",
            upgradePopupImgUrl: String? = "null",
            upgradeDialogExtras: UpgradeAccountExtraArgs? = null
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(
            url, landingUrl, returnUrl, webViewMode,
            upgradeProductType, upgradePopupImgUrl, upgradeDialogExtras
        )

        fun toUtilityBills(): NavDirections = ActionOnlyNavDirections(R.id.to_utilityBills)
    }

    /**
     * Being a data class, two instances with the same flag are equal.
     */
    private data class ToSavingsNavigation(
        val hideNavArrow: Boolean = true
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so changes to a returned bundle never affect the
         * direction.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination must read this exact key to receive the flag.
                result.putBoolean("hideNavArrow", this.hideNavArrow)
                return result
            }
        override val actionId: Int = R.id.to_savings_navigation
    }

    private data class ToInsuranceNavigation(
        val mainInsuranceExtra: String? = null
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts a null value, so the key is present even when no extra was
                // given.
                result.putString("main_insurance_extra", this.mainInsuranceExtra)
                return result
            }
        override val actionId: Int = R.id.to_insurance_navigation
    }
}
