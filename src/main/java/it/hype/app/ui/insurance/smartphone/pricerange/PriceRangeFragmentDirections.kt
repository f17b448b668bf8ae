/*
 * Exposes this screen's single navigation action, to the recap, which carries no arguments. It is
 * reached only through the companion object.
 */
package it.hype.app.ui.insurance.smartphone.pricerange

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class PriceRangeFragmentDirections private constructor() {
  companion object {
    fun actionPriceRangeFragment2ToRecap(): NavDirections =
        ActionOnlyNavDirections(R.id.action_priceRangeFragment2_to_recap)
  }
}
