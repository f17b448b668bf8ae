/*
 * Builds the out_of_address_flow navigation action, which carries only its action id and no
 * arguments.
 */
package it.hype.app.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class ProfileUpdateResultDirections private constructor() {
  companion object {
    fun outOfAddressFlow(): NavDirections = ActionOnlyNavDirections(R.id.out_of_address_flow)
  }
}
