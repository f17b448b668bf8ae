/*
 * Provides the navigation action from the trigger list to the add-trigger screen, which carries no
 * arguments.
 */
package it.hype.app.ui.triggers

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class ListTriggerFragmentDirections private constructor() {
  public companion object {
    public fun toAddTrigger(): NavDirections = ActionOnlyNavDirections(R.id.to_addTrigger)
  }
}
