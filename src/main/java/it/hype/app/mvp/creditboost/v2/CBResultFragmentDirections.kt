/*
 * Supplies argument-free navigation directions for the result screen: one to the position-keeping
 * destination and one that closes the credit boost flow.
 */
package it.hype.app.mvp.creditboost.v2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class CBResultFragmentDirections private constructor() {
  public companion object {
    public fun toPositionKeepingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_positionKeepingFragment)

    public fun closeCb(): NavDirections = ActionOnlyNavDirections(R.id.close_cb)
  }
}
