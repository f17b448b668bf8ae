/*
 * Lets the blocked-account screen reach the post-login screen through the shared
 * LoginNavigationDirections action, without its own copy.
 */
package it.hype.app.ui.login.strong

import androidx.navigation.NavDirections
import it.hype.app.LoginNavigationDirections

public class AccountBlockedFragmentDirections private constructor() {
  public companion object {
    public fun actionFastLoginFragmentToPostLoginFragment(): NavDirections =
        LoginNavigationDirections.actionFastLoginFragmentToPostLoginFragment()
  }
}
