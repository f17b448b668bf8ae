/*
 * Lets the password-doubt screen reach the post-login screen through the action defined once in
 * the shared LoginNavigationDirections.
 */
package it.hype.app.ui.login.passworddoubt

import androidx.navigation.NavDirections
import it.hype.app.LoginNavigationDirections

public class PasswordDoubtFragmentDirections private constructor() {
  public companion object {
    public fun actionFastLoginFragmentToPostLoginFragment(): NavDirections =
        LoginNavigationDirections.actionFastLoginFragmentToPostLoginFragment()
  }
}
