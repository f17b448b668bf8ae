/*
 * Wraps the navigation action from the card verification disclaimer to the card web view as
 * argument-free NavDirections, reachable only through the companion.
 */
package it.hype.app.ui.wallet.disclaimer

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class VerifyCardDisclaimerDirections private constructor() {
    companion object {
        fun actionVerifyCardDisclaimerToVerifyCardWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_verifyCardDisclaimer_to_verifyCardWebViewFragment)
    }
}
