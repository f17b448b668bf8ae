/*
 * Builds the NavDirections objects the dashboard passes to navigation, each pairing an action id
 * from R.id with an argument Bundle. Actions without arguments use ActionOnlyNavDirections, while
 * those with arguments use private data classes whose arguments getter fills a Bundle under fixed
 * string keys that the destination must read back with the same names and types. Callers reach
 * every action through the companion functions, whose default values match the data class
 * defaults.
 */
package it.hype.app.mvp.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion functions are the only entry point.
 */
class DashboardDirections private constructor() {
  /**
   * A null url is still written with putString, so the "url" key is present in the Bundle with a
   * null value rather than missing.
   */
  private data class ToUpgradeFragment(
    public val url: String? = null,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_upgradeFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle does not affect
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Being a data class, two instances with the same forceQar compare equal and share a hash code.
   */
  private data class ToDisclaimerPageQar(
    public val forceQar: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_disclaimerPageQar

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("forceQar", this.forceQar)
        return result
      }
  }

  private data class ToBankAccountCoordFragment(
    public val fromRecharge: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_bankAccountCoordFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromRecharge", this.fromRecharge)
        return result
      }
  }

  private data class ToNavigationMgm(
    public val showWT: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_navigation_mgm

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showWT", this.showWT)
        return result
      }
  }

  private data class ToInsuranceNavigation(
    public val mainInsuranceExtra: String? = null,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_insurance_navigation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key is "main_insurance_extra", not the property name, so the destination must
        // read that exact key.
        result.putString("main_insurance_extra", this.mainInsuranceExtra)
        return result
      }
  }

  /**
   * id and path have no defaults and must be supplied, while url and hypeNative fall back to null
   * and true.
   */
  private data class ToDettaglioMovimentoFragment(
    public val id: String,
    public val path: DetailUrlsType,
    public val url: String? = null,
    public val hypeNative: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_dettaglioMovimentoFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        // The check looks at the DetailUrlsType class, not at the path instance, and Parcelable
        // wins when both interfaces apply. For example, an enum that implements only Serializable
        // takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          // This is thrown on each read of arguments, not when the object is built, so
          // toDettaglioMovimentoFragment returns normally and the failure appears once navigation
          // reads the Bundle.
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  /**
   * With no arguments given, haiSpeso is stored as null and outcomes as true.
   */
  private data class ToStatisticsFragment(
    public val haiSpeso: String? = null,
    public val outcomes: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.to_statisticsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("haiSpeso", this.haiSpeso)
        result.putBoolean("outcomes", this.outcomes)
        return result
      }
  }

  public companion object {
    /**
     * Returns the main graph's backToLogin directions rather than an action defined here.
     */
    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    public fun toNewNavigationMgm(): NavDirections =
        ActionOnlyNavDirections(R.id.to_new_navigation_mgm)

    public fun toTrigger(): NavDirections = ActionOnlyNavDirections(R.id.to_trigger)

    public fun toSavingsNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.to_savings_navigation)

    public fun toPhoneRecharge(): NavDirections = ActionOnlyNavDirections(R.id.to_phone_recharge)

    public fun toRechargeCard(): NavDirections = ActionOnlyNavDirections(R.id.to_recharge_card)

    /**
     * Omitting forceQar sends false under the "forceQar" key.
     */
    public fun toDisclaimerPageQar(forceQar: Boolean = false): NavDirections =
        ToDisclaimerPageQar(forceQar)

    public fun toAcceptDeletePopupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_acceptDeletePopupFragment)

    public fun toP2pNavigation(): NavDirections = ActionOnlyNavDirections(R.id.to_p2p_navigation)

    public fun toP2b(): NavDirections = ActionOnlyNavDirections(R.id.to_p2b)

    /**
     * Omitting url yields a Bundle whose "url" entry is null.
     */
    public fun toUpgradeFragment(url: String? = null): NavDirections = ToUpgradeFragment(url)

    public fun actionDashboardSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboard_self)

    public fun toDashboardOTPFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_dashboardOTPFragment)

    public fun toAfterStrongLoginPopup(): NavDirections =
        ActionOnlyNavDirections(R.id.to_afterStrongLoginPopup)

    /**
     * fromRecharge defaults to false, so a caller must pass true for the destination to read true.
     */
    public fun toBankAccountCoordFragment(fromRecharge: Boolean = false): NavDirections =
        ToBankAccountCoordFragment(fromRecharge)

    /**
     * Omitting showWT sends false under the "showWT" key.
     */
    public fun toNavigationMgm(showWT: Boolean = false): NavDirections = ToNavigationMgm(showWT)

    public fun toInsuranceNavigation(mainInsuranceExtra: String? = null): NavDirections =
        ToInsuranceNavigation(mainInsuranceExtra)

    public fun toDashboardRequestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_dashboardRequestFragment)

    /**
     * outcomes defaults to true here, unlike the false defaults of the other boolean arguments in
     * this class.
     */
    public fun toStatisticsFragment(haiSpeso: String? = null, outcomes: Boolean = true):
        NavDirections = ToStatisticsFragment(haiSpeso, outcomes)

    /**
     * Delegates straight to the data class, so the Parcelable or Serializable check on path is
     * only made later, when arguments is read.
     */
    public fun toDettaglioMovimentoFragment(
      id: String,
      path: DetailUrlsType,
      url: String? = null,
      hypeNative: Boolean = true,
    ): NavDirections = ToDettaglioMovimentoFragment(id, path, url, hypeNative)

    /**
     * Like the other ActionOnlyNavDirections results, this carries only the action id and no
     * arguments.
     */
    public fun toInCassa(): NavDirections = ActionOnlyNavDirections(R.id.to_InCassa)

    public fun toMovementsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_movementsListFragment)

    public fun toGoalsListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_goalsListFragment)

    public fun toStatisticheNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.to_statistiche_navigation)

    public fun toMovementsListFragmentNew(): NavDirections =
        ActionOnlyNavDirections(R.id.to_movementsListFragmentNew)
  }
}
