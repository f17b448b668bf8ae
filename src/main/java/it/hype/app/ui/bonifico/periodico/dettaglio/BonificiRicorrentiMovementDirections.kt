/*
 * Exposes one argument-free navigation action toward the amount fragment as NavDirections; the
 * private constructor leaves the companion as the only way to use it.
 */
package it.hype.app.ui.bonifico.periodico.dettaglio

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class BonificiRicorrentiMovementDirections private constructor() {
    companion object {
        fun actionBonificiRicorrentiMovementToBonificoAmountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bonificiRicorrentiMovement_to_bonificoAmountFragment)
    }
}
