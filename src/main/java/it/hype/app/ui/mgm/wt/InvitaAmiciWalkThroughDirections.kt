/*
 * Wraps the to_rewardsFragment action id as argument-free NavDirections, which the walkthrough
 * fragment follows both when its slides finish and when they aren't showable.
 */
package it.hype.app.ui.mgm.wt

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class InvitaAmiciWalkThroughDirections private constructor() {
  companion object {
    public fun toRewardsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_rewardsFragment)
  }
}
