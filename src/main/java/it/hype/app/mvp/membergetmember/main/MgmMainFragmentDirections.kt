/*
 * Gives typed NavDirections for actions leaving MgmMainFragment. Each wraps a navigation action id
 * and passes no arguments. The private constructor leaves the companion functions as the only way
 * in.
 */
package it.hype.app.mvp.membergetmember.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class MgmMainFragmentDirections private constructor() {
    companion object {
        fun actionMgmMainFragmentToBecomeAmbassadorPopupFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mgmMainFragment_to_becomeAmbassadorPopupFragment)

        /**
         * Used by openWT in MgmMainFragment.
         */
        fun toMgmWalkThrough(): NavDirections =
            ActionOnlyNavDirections(R.id.to_mgmWalkThrough)

        fun toYourInviteFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_yourInviteFragment)
    }
}
