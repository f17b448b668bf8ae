/*
 * Supplies the two argument-free actions from the periodic selector. Each one carries only an
 * action id.
 */
package it.hype.app.ui.fund_transfer.recurrent.selector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class PeriodicSelectorFragmentDirections private constructor() {
  companion object {
    fun toModaleInformativaBonifici(): NavDirections =
        ActionOnlyNavDirections(R.id.to_modaleInformativaBonifici)

    fun toRiepilogoFragment2(): NavDirections = ActionOnlyNavDirections(R.id.to_riepilogoFragment2)
  }
}
