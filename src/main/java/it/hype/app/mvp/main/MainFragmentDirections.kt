/*
 * Builds NavDirections for the main fragment: two argument-free actions by id, plus the
 * graph-level back-to-login action taken from MainNavigationGraphDirections.
 */
package it.hype.app.mvp.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R

class MainFragmentDirections private constructor() {
  companion object {
    fun actionMainFragmentToDashboard(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_dashboard)

    fun actionMainFragmentToLoginNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_login_navigation)

    /**
     * Reuses the graph-level action rather than defining one on this fragment.
     */
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()
  }
}
