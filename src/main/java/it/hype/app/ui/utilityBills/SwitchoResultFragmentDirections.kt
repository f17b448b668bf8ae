/*
 * Supplies the single navigation action that leaves this result screen back to the menu.
 */
package it.hype.app.ui.utilityBills

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class SwitchoResultFragmentDirections private constructor() {
  companion object {
    fun backToMenu(): NavDirections =
        ActionOnlyNavDirections(R.id.back_to_menu)
  }
}
