/*
 * Navigation actions for the OTP screen; backToLogin reuses the main graph's shared direction.
 */
package it.hype.app.mvp.dashboard

import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections

class DashboardOTPFragmentDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()
    }
}
