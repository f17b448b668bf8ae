/*
 * Supplies the only navigation action here, an argument-free move from the fast login screen to
 * the post-login screen.
 */
package it.hype.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class LoginNavigationDirections private constructor() {
  companion object {
    fun actionFastLoginFragmentToPostLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fastLoginFragment_to_postLoginFragment)
  }
}
