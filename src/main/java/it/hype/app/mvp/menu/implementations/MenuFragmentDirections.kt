/*
 * Builds navigation requests for the menu screen. Actions with arguments use private data classes
 * that write their values, null strings included, under fixed keys into a fresh Bundle on each
 * read of arguments. Actions without arguments use ActionOnlyNavDirections, which carries only an
 * id. The constructor is private, so callers use the companion factories, and backToLogin
 * delegates to the main graph's directions.
 */
package it.hype.app.mvp.menu.implementations

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R

class MenuFragmentDirections private constructor() {
  /**
   * Carries an optional url, stored under the key "url" even when null.
   */
  private data class ActionMenuFragmentToUpgradeFragment(
    val url: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_upgradeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  /**
   * Carries an optional extra, stored under "main_insurance_extra" even when null.
   */
  private data class ActionMenuFragmentToInsuranceNavigation(
    val mainInsuranceExtra: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_insurance_navigation

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("main_insurance_extra", this.mainInsuranceExtra)
        return result
      }
  }

  /**
   * refreshCardInfo defaults to false and is always written, so the destination always receives an
   * explicit value.
   */
  private data class ToCardFragment(
    val refreshCardInfo: Boolean = false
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
   * Factory defaults mirror the data class defaults, so calling a factory with no arguments yields
   * null strings or false.
   */
  companion object {
    fun actionMenuFragmentToCashbackNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_cashback_navigation)

    fun actionMenuFragmentToInsuranceNavigation(mainInsuranceExtra: String? = null): NavDirections
        = ActionMenuFragmentToInsuranceNavigation(mainInsuranceExtra)

    fun actionMenuFragmentToPrestitiNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_prestiti_navigation)

    fun actionMenuFragmentToUpgradeFragment(url: String? = null): NavDirections =
        ActionMenuFragmentToUpgradeFragment(url)

    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun toCardFragment(refreshCardInfo: Boolean = false): NavDirections =
        ToCardFragment(refreshCardInfo)

    fun toEvrovex(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovex)

    fun toHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_helpFragment)

    fun toMmhNavigation(): NavDirections = ActionOnlyNavDirections(R.id.to_mmh_navigation)

    fun toNavigationMgm(): NavDirections = ActionOnlyNavDirections(R.id.to_navigation_mgm)

    fun toNewMgmNavigation(): NavDirections = ActionOnlyNavDirections(R.id.to_new_mgm_navigation)

    fun toPhoneRecharge(): NavDirections = ActionOnlyNavDirections(R.id.to_phone_recharge)

    fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.to_profile)
  }
}
