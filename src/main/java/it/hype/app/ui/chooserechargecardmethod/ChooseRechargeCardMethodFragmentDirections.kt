/*
 * Builds the navigation actions that lead away from the recharge-method screen. The private
 * constructor means callers only use the companion's factory functions. Most destinations carry no
 * arguments. The bank-coordinates destination is the exception: it carries a boolean flag in a
 * Bundle.
 */
package it.hype.app.ui.chooserechargecardmethod

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class ChooseRechargeCardMethodFragmentDirections private constructor() {
    companion object {
        fun toAddSalaryFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_addSalaryFragment)

        fun toAddSalaryStartDisclaimer(): NavDirections = ActionOnlyNavDirections(R.id.to_addSalaryStartDisclaimer)

        /**
         * Omitting the argument sends fromRecharge = false, the same as the default in
         * ToBankAccountCoordFragment.
         */
        fun toBankAccountCoordFragment(fromRecharge: Boolean = false): NavDirections = ToBankAccountCoordFragment(fromRecharge)

        fun toInCassa(): NavDirections = ActionOnlyNavDirections(R.id.to_inCassa)

        fun toNewCards(): NavDirections = ActionOnlyNavDirections(R.id.to_new_cards)

        fun toPisMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_pisMenuFragment)
    }

    private data class ToBankAccountCoordFragment(
        val fromRecharge: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_bankAccountCoordFragment

        /**
         * A new Bundle is built on every read, so each caller gets its own copy holding the
         * current flag.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("fromRecharge", fromRecharge)
            }
    }
}
