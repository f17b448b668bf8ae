/*
 * Supplies the navigation action from the renewal confirmation screen to the preventive
 * confirmation; the class holds no state and cannot be instantiated.
 */
package it.hype.app.mvp.insurance.auto.recap.renewal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.R

class RenewalConfirmUserDataDirections private constructor() {
    companion object {
        fun actionRenewalConfirmUserDataToConfirmPreventivo(): NavDirections = ActionOnlyNavDirections(R.id.action_renewalConfirmUserData_to_confirmPreventivo)
    }
}
