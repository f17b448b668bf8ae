/*
 * Builds the navigation actions that leave the invitations screen. Each factory method wraps an
 * action id, and only toPremiAccumulati carries an argument.
 */
package it.hype.app.mvp.membergetmember.yourinvite

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class YourInviteFragmentDirections private constructor() {
    companion object {
        fun actionYourInviteFragmentToBecomeAmbassadorPopupFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_yourInviteFragment_to_becomeAmbassadorPopupFragment)

        fun toAllFriendsInvitedFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_allFriendsInvitedFragment)

        fun toMgmWalkThrough(): NavDirections = ActionOnlyNavDirections(R.id.to_mgmWalkThrough)

        fun toPremiAccumulati(
            text: String
        ): NavDirections = YourInviteFragmentDirections.ToPremiAccumulati(text)
    }

    private data class ToPremiAccumulati(
        val text: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_premiAccumulati

        /**
         * A new Bundle is built on each read, holding the text under the key "text", which is the
         * key the destination must read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("text", this.text)
                return result
            }
    }
}
