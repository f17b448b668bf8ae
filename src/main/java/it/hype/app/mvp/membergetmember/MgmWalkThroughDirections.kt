/*
 * Generated navigation directions for leaving the walkthrough screen.
 */
package it.hype.app.mvp.membergetmember

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

@Suppress("LocalVariableName", "PrivateObjectLiteral", "ClassName", "unused")
public class MgmWalkThroughDirections private constructor() {
  public companion object {
    /**
     * Action without arguments, leading to the become-ambassador popup.
     */
    public fun actionMgmWalkThroughToBecomeAmbassadorPopupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mgmWalkThrough_to_becomeAmbassadorPopupFragment)
  }
}
