/*
 * Provides one navigation action for this popup by delegating to the graph-wide backToLogin
 * direction.
 */
package it.hype.app.mvp.dashboard

import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections

class AfterStrongLoginPopupDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()
    }
}
