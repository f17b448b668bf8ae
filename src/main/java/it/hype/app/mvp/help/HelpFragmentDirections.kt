/*
 * Exposes the login navigation action for the help screen by delegating to the main graph's
 * directions.
 */
package it.hype.app.mvp.help

import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections

class HelpFragmentDirections private constructor() {

    companion object {

        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()
    }
}
