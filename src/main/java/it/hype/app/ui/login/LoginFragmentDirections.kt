/*
 * Builds NavDirections for the actions leaving the login fragment, and the private constructor
 * leaves the companion factories as the only entry point. The fast login action carries bioToken
 * in a Bundle that is built fresh on each read. The strong login action carries no arguments, and
 * the post-login action comes from LoginNavigationDirections.
 */
package it.hype.app.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.LoginNavigationDirections
import it.hype.app.R

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToFastLoginFragment(
    val bioToken: String = ""
  ) : NavDirections {

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bioToken", this.bioToken)
        return result
      }

    override val actionId: Int get() = R.id.action_loginFragment_to_fastLoginFragment

  }

  companion object {
    fun actionFastLoginFragmentToPostLoginFragment(): NavDirections =
        LoginNavigationDirections.actionFastLoginFragmentToPostLoginFragment()

    fun actionLoginFragmentToFastLoginFragment(bioToken: String = ""): NavDirections =
        ActionLoginFragmentToFastLoginFragment(bioToken)

    fun actionLoginFragmentToStrongLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_strongLoginFragment)
  }
}
