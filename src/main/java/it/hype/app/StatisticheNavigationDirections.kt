/*
 * Exposes the back_to_dashboard action as argument-free NavDirections; the private constructor
 * leaves only the companion factory.
 */
package it.hype.app

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 0)
class StatisticheNavigationDirections private constructor() {
  public companion object {
    public fun backToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.back_to_dashboard)
  }
}
