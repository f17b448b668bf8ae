/*
 * Builds the argument-free navigation action to RicaricaContantiFragment; the private constructor
 * leaves only the companion factory.
 */
package it.hype.app.mvp.incassa.v2.walktrough

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class RicaricaContantiWTDirections private constructor() {
  companion object {
    public fun toRicaricaContantiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_ricaricaContantiFragment)
  }
}
