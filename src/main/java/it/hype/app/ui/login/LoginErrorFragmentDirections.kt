/*
 * toStrongLoginFragment builds argument-free NavDirections for the same action id that
 * LoginErrorFragment uses directly.
 */
package it.hype.app.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class LoginErrorFragmentDirections private constructor() {
  companion object {
    fun toStrongLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_strongLoginFragment)
  }
}
