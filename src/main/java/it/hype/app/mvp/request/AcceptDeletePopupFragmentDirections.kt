/*
 * Directions for the popup; its only action reuses the main graph's back-to-login route.
 */
package it.hype.app.mvp.request

import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections

class AcceptDeletePopupFragmentDirections private constructor() {
  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()
  }
}
