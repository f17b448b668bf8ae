/*
 * Builds every navigation action the dashboard can fire, each as a NavDirections that pairs an
 * action id from R.id with a Bundle of arguments. The private constructor leaves the companion
 * functions as the only way in. Actions without arguments return ActionOnlyNavDirections, and
 * actions with arguments return private data classes whose arguments getter fills a new Bundle on
 * each read. A caller hands the result to navigation, and the destination reads each value by its
 * Bundle key, so the key strings here must match the argument names the destination expects.
 */
package it.hype.app.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import it.hype.app.util.ResultType
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.Request2
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

/**
 * Never instantiated; it only holds the companion factory functions.
 */
class DashboardFragmentDirections private constructor() {

    companion object {
        fun toCardFragment(
            refreshCardInfo: Boolean = false
        ): NavDirections = ToCardFragment(
            refreshCardInfo
        )

        /**
         * These defaults repeat the defaults of ToUpgradeFragment, so a change to one set must be
         * made in the other as well.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.bank.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://bank.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            authUrl: String? = "null",
            authToken: String? = "null",
            upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
        ): NavDirections = ToUpgradeFragment(
            url,
            landingUrl,
            returnUrl,
            webViewMode,
            authUrl,
            authToken,
            upgradeAccountExtraArgs
        )

        /**
         * ActionOnlyNavDirections carries only the action id. The destination gets an empty
         * argument Bundle, so it must not need any value from here.
         */
        fun toInCassa(): NavDirections = ActionOnlyNavDirections(R.id.to_InCassa)

        fun toP2b(): NavDirections = ActionOnlyNavDirections(R.id.to_p2b)

        fun toRechargeCard(): NavDirections = ActionOnlyNavDirections(R.id.to_recharge_card)

        fun toStatisticheNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.to_statistiche_navigation)

        fun toP2pNavigation(): NavDirections = ActionOnlyNavDirections(R.id.to_p2p_navigation)

        fun toMoneyRequestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_moneyRequestFragment)

        /**
         * With no arguments given, haiSpeso is stored as a null String and outcomes as true.
         */
        fun toStatisticsFragment(
            haiSpeso: String? = null,
            outcomes: Boolean = true
        ): NavDirections = ToStatisticsFragment(
            haiSpeso,
            outcomes
        )

        fun toMovementsListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_movementsListFragment)

        /**
         * Building this never fails, but reading its arguments throws if Request2 is neither
         * Parcelable nor Serializable. A bad type therefore shows up only when navigation reads
         * the Bundle.
         */
        fun toMoneyRequestAcceptanceDialog(
            request: Request2,
            moneyRequestAcceptanceType: MoneyRequestAcceptanceType = MoneyRequestAcceptanceType.REJECT
        ): NavDirections = ToMoneyRequestAcceptanceDialog(
            request,
            moneyRequestAcceptanceType
        )

        fun toDisclaimerPageQar(
            forceQar: Boolean = false
        ): NavDirections = ToDisclaimerPageQar(
            forceQar
        )

        fun toBankAccountCoordFragment(
            fromRecharge: Boolean = false
        ): NavDirections = ToBankAccountCoordFragment(
            fromRecharge
        )

        /**
         * id and path have no default and must always be supplied, while url may stay null and
         * hypeNative defaults to true.
         */
        fun toDettaglioMovimentoFragment(
            id: String,
            path: DetailUrlsType,
            url: String? = null,
            hypeNative: Boolean = true
        ): NavDirections = ToDettaglioMovimentoFragment(
            id,
            path,
            url,
            hypeNative
        )

        fun toInsuranceNavigation(
            mainInsuranceExtra: String? = null
        ): NavDirections = ToInsuranceNavigation(
            mainInsuranceExtra
        )

        fun toNewNavigationMgm(): NavDirections =
            ActionOnlyNavDirections(R.id.to_new_navigation_mgm)

        /**
         * Delegates to the main graph's directions, so the action id and arguments come from
         * MainNavigationGraphDirections rather than from this dashboard class.
         */
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toSavingsNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.to_savings_navigation)

        fun toPhoneRecharge(): NavDirections =
            ActionOnlyNavDirections(R.id.to_phone_recharge)

        fun toResultP2P(
            type: ResultType,
            title: String,
            body: String,
            titleButton: String? = null
        ): NavDirections = ToResultP2P(
            type,
            title,
            body,
            titleButton
        )

        fun toPortfolio(): NavDirections = ActionOnlyNavDirections(R.id.to_portfolio)

        fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.to_profile)

        fun toTrigger(): NavDirections = ActionOnlyNavDirections(R.id.to_trigger)

        fun actionDashboardSelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dashboard_self)

        /**
         * With no movementId given, the destination receives -1L through putLong, never a missing
         * key.
         */
        fun toCreditBoost(
            actionKey: String,
            initialAmount: String? = null,
            isInstallment: Boolean = false,
            movementId: Long = -1L
        ): NavDirections = ToCreditBoost(
            actionKey,
            initialAmount,
            isInstallment,
            movementId
        )
    }

    /**
     * Being a data class, two instances with equal refreshCardInfo compare equal and share a hash
     * code.
     */
    private data class ToCardFragment(
        val refreshCardInfo: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_cardFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("refreshCardInfo", this.refreshCardInfo)
                return result
            }
    }

    /**
     * The required argument order is the same as in toUpgradeFragment, which passes its parameters
     * positionally.
     */
    private data class ToUpgradeFragment(
        val url: String = "https://www.stg.bank.example/auth-inject",
        val landingUrl: String = "upgrade-premium",
        val returnUrl: String = "https://bank.example/signup/thanks",
        val webViewMode: WebViewMode = WebViewMode.UPGRADE,
        val authUrl: String? = "null",
        val authToken: String? = "null",
        val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.to_upgradeFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("landingUrl", this.landingUrl)
                result.putString("returnUrl", this.returnUrl)
                // The branch is chosen from the declared class, not from the value, so it gives
                // the same result on every call. A Kotlin enum is Serializable through
                // java.lang.Enum, so an enum WebViewMode takes the second branch unless it also
                // implements Parcelable. If WebViewMode is neither type, the "webViewMode" key is
                // left out and nothing is thrown.
                if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("webViewMode", this.webViewMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("webViewMode", this.webViewMode as Serializable)
                }
                result.putString("authUrl", this.authUrl)
                result.putString("authToken", this.authToken)
                // The value is nullable, so the cast keeps the nullable type and a null extra is
                // stored under the key as null. The key is snake_case, unlike the property name,
                // and the destination must read "upgrade_account_extra_args".
                if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
                    result.putParcelable("upgrade_account_extra_args",
                        this.upgradeAccountExtraArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
                    result.putSerializable("upgrade_account_extra_args",
                        this.upgradeAccountExtraArgs as Serializable?)
                }
                return result
            }
    }

    private data class ToStatisticsFragment(
        val haiSpeso: String? = null,
        val outcomes: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.to_statisticsFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("haiSpeso", this.haiSpeso)
                result.putBoolean("outcomes", this.outcomes)
                return result
            }
    }

    private data class ToMoneyRequestAcceptanceDialog(
        val request: Request2,
        val moneyRequestAcceptanceType: MoneyRequestAcceptanceType = MoneyRequestAcceptanceType.REJECT,
    ) : NavDirections {
        override val actionId: Int = R.id.to_moneyRequestAcceptanceDialog
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // As with webViewMode, this check has no else branch. A MoneyRequestAcceptanceType
                // that is neither Parcelable nor Serializable simply leaves the key absent, while
                // the required request below throws in that case.
                if (Parcelable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("moneyRequestAcceptanceType",
                        this.moneyRequestAcceptanceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MoneyRequestAcceptanceType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("moneyRequestAcceptanceType",
                        this.moneyRequestAcceptanceType as Serializable)
                }
                // Parcelable is tested first, so a type that implements both interfaces is always
                // written with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Request2::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("request", this.request as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Request2::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("request", this.request as Serializable)
                } else {
                    // Thrown from the arguments getter, so it surfaces when the directions are
                    // used, not when they are built.
                    throw UnsupportedOperationException(Request2::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToDisclaimerPageQar(
        val forceQar: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_disclaimerPageQar
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("forceQar", this.forceQar)
                return result
            }
    }

    private data class ToBankAccountCoordFragment(
        val fromRecharge: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_bankAccountCoordFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromRecharge", this.fromRecharge)
                return result
            }
    }

    private data class ToDettaglioMovimentoFragment(
        val id: String,
        val path: DetailUrlsType,
        val url: String? = null,
        val hypeNative: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.to_dettaglioMovimentoFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                // path is required and non-null, so this check ends in a throw rather than
                // skipping the key. That keeps the destination from ever seeing a Bundle without
                // "path".
                if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("path", this.path as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("path", this.path as Serializable)
                } else {
                    throw UnsupportedOperationException(DetailUrlsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null url is stored as an explicit null entry under "url", not omitted.
                result.putString("url", this.url)
                result.putBoolean("hypeNative", this.hypeNative)
                return result
            }
    }

    private data class ToInsuranceNavigation(
        val mainInsuranceExtra: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.to_insurance_navigation
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is snake_case while the property is camelCase, and the destination looks
                // it up by "main_insurance_extra".
                result.putString("main_insurance_extra", this.mainInsuranceExtra)
                return result
            }
    }

    private data class ToResultP2P(
        val type: ResultType,
        val title: String,
        val body: String,
        val titleButton: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.to_resultP2P
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // type is checked the same way as path. A ResultType that is neither Parcelable
                // nor Serializable makes every read of these arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(ResultType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("title", this.title)
                result.putString("body", this.body)
                // titleButton may be null, in which case "titleButton" is present in the Bundle
                // but holds null.
                result.putString("titleButton", this.titleButton)
                return result
            }
    }

    private data class ToCreditBoost(
        val actionKey: String,
        val initialAmount: String? = null,
        val isInstallment: Boolean = false,
        val movementId: Long = -1L,
    ) : NavDirections {
        override val actionId: Int = R.id.to_credit_boost
        override val arguments: Bundle
            get() {
                // Values go in one typed put per field, so a destination that reads a key with a
                // different type gets that type's default, not the value.
                val result = Bundle()
                result.putString("actionKey", this.actionKey)
                result.putString("initialAmount", this.initialAmount)
                result.putBoolean("isInstallment", this.isInstallment)
                // putLong stores the primitive, so -1L arrives as a real long and not as a missing
                // value.
                result.putLong("movementId", this.movementId)
                return result
            }
    }
}
