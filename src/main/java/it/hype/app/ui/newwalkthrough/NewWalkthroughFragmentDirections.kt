/*
 * Wraps the to_recharge action id as an action that carries no arguments; the private constructor
 * leaves only the companion usable.
 */
package it.hype.app.ui.newwalkthrough

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class NewWalkthroughFragmentDirections private constructor() {
  companion object {
    fun toRecharge(): NavDirections = ActionOnlyNavDirections(R.id.to_recharge)
  }
}
