/*
 * Directions from the request dashboard; the two local actions carry no arguments, and backToLogin
 * delegates to the main graph.
 */
package it.hype.app.mvp.request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R

class DashboardRequestFragmentDirections private constructor() {
  companion object {
    fun actionDashboardRequestFragmentToDashboardOTPFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardRequestFragment_to_dashboardOTPFragment)

    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * The popup reads its data from RequestSession rather than from arguments, so that state must
     * be set before navigating.
     */
    fun toAcceptDeletePopupFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_acceptDeletePopupFragment)
  }
}
