/*
 * Builds the navigation actions that leave this screen. The map and disclaimer actions carry no
 * arguments, while the walkthrough action packs its fromSelector flag into a Bundle.
 */
package it.hype.app.mvp.incassa.v2.info

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class InCassaInfoFragmentDirections private constructor() {
  companion object {
    public fun toRicaricaContantiWT(fromSelector: Boolean = true): NavDirections = ToRicaricaContantiWT(fromSelector)

    public fun toDisclaimerNoMap(): NavDirections = ActionOnlyNavDirections(R.id.to_disclaimerNoMap)

    public fun toMapFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_mapFragment)
  }

  private data class ToRicaricaContantiWT(
    public val fromSelector: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.to_ricaricaContantiWT

    override val arguments: Bundle get() {
      val result = Bundle()
      // A new Bundle is built on every read. The key has to match the argument name the
      // destination reads.
      result.putBoolean("fromSelector", this.fromSelector)
      return result
    }
  }
}
