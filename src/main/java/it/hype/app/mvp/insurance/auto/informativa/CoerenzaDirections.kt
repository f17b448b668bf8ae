/*
 * Gives the only navigation action out of this screen, to the vehicle choice destination, with no
 * arguments.
 */
package it.hype.app.mvp.insurance.auto.informativa

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class CoerenzaDirections private constructor() {
  companion object {
    fun toChooseVehicle(): NavDirections = ActionOnlyNavDirections(R.id.to_chooseVehicle)
  }
}
