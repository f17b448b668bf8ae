/*
 * Builds NavDirections for the navigation actions that leave the recharge card method screen. Four
 * actions carry no arguments. The bank account action packs a fromRecharge flag into a Bundle.
 */
package it.hype.app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ChooseRechargeCardMethodFragmentDirections private constructor() {
  private data class ToBankAccountCoordFragment(
    val fromRecharge: Boolean = false
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.to_bankAccountCoordFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key has to match the argument name the destination reads. The flag is false unless
        // the caller passes true.
        result.putBoolean("fromRecharge", this.fromRecharge)
        return result
      }
  }

  companion object {
    fun toAddSalaryFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_addSalaryFragment)

    fun toAddSalaryStartDisclaimer(): NavDirections =
        ActionOnlyNavDirections(R.id.to_addSalaryStartDisclaimer)

    fun toInCassa(): NavDirections = ActionOnlyNavDirections(R.id.to_inCassa)

    fun toNewCards(): NavDirections = ActionOnlyNavDirections(R.id.to_new_cards)

    fun toBankAccountCoordFragment(fromRecharge: Boolean = false): NavDirections =
        ToBankAccountCoordFragment(fromRecharge)
  }
}
