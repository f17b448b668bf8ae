/*
 * Builds the navigation actions that leave the bank-transfer recharge menu: the companion's
 * factory methods return NavDirections, two wrapping only an action id and one also carrying a
 * fromRecharge flag as a Bundle argument.
 */
package it.hype.app.ui.pisrecharge.menu

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.R

class BonificoRechargeMenuFragmentDirections private constructor() {
    companion object {

        fun toBankAccountCoordFragment(fromRecharge: Boolean = false): NavDirections = ToBankAccountCoordFragment(fromRecharge)

        fun toChronologyFragment(): NavDirections = ActionOnlyNavDirections(R.id.toChronologyFragment)

        fun toPisWtFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_pisWtFragment)
    }

    private data class ToBankAccountCoordFragment(val fromRecharge: Boolean = false) : NavDirections {

        override val actionId: Int = R.id.to_bankAccountCoordFragment

        /**
         * A new Bundle is built on every read, holding the flag under the key "fromRecharge"
         * (false unless the caller passes true).
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromRecharge", this.fromRecharge)
                return result
            }
    }
}
