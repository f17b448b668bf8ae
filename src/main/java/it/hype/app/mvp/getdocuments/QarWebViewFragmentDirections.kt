/*
 * Provides the navigation actions that leave the QR web view: one to the dashboard, and one
 * delegated to the main graph's login action.
 */
package it.hype.app.mvp.getdocuments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R

class QarWebViewFragmentDirections private constructor() {
    companion object {
        fun backToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.back_to_dashboard)
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()
    }
}
