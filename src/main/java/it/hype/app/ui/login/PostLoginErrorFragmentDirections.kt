/*
 * Exposes the post-login action for the error screen by delegating to the shared
 * LoginNavigationDirections factory.
 */
package it.hype.app.ui.login

import androidx.navigation.NavDirections
import it.hype.app.LoginNavigationDirections

class PostLoginErrorFragmentDirections private constructor() {
  companion object {
    fun actionFastLoginFragmentToPostLoginFragment(): NavDirections =
        LoginNavigationDirections.actionFastLoginFragmentToPostLoginFragment()
  }
}
