/*
 * Gives this screen the login graph's action to the post-login screen by handing off to the shared
 * LoginNavigationDirections.
 */
package it.hype.app.ui.login.strong

import androidx.navigation.NavDirections
import it.hype.app.LoginNavigationDirections

public class AccessoBloccatoFragmentDirections private constructor() {
  public companion object {
    public fun actionFastLoginFragmentToPostLoginFragment(): NavDirections =
        LoginNavigationDirections.actionFastLoginFragmentToPostLoginFragment()
  }
}
