/*
 * Navigation actions for the goals list screen: one reuses the main graph's global back-to-login
 * action, and the other is an argument-less action to the payment menu.
 */
package it.hype.app.mvp.goal.implementations.goalsList

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R

class GoalsListFragmentDirections private constructor() {
  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun actionGoalsListFragmentToPaymentMenuFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_goalsListFragment_to_paymentMenuFragment)
  }
}
