/*
 * Offers one factory per navigation action leaving the beneficiary screen, each wrapping only an
 * action id in an ActionOnlyNavDirections.
 */
package it.hype.app.mvp.bonificov2.beneficiario

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

@StabilityInferred(parameters = 0)
class BeneficiarioFragmentDirections private constructor() {
  companion object {
    /**
     * None of these actions carries arguments.
     */
    fun toAgevolazioneFiscaleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_agevolazioneFiscaleFragment)

    fun toBonificoAmountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_bonificoAmountFragment)

    fun toContactList(): NavDirections = ActionOnlyNavDirections(R.id.to_contactList)

    fun toModaleInformativaBonifici(): NavDirections =
        ActionOnlyNavDirections(R.id.to_modaleInformativaBonifici)
  }
}
