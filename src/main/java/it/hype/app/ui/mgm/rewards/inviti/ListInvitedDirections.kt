/*
 * Builds the navigation actions that leave ListInvited, each pairing a resource action ID with a
 * Bundle of its arguments. The private constructor and private action classes leave the companion
 * factories as the only way to create them, and these return plain NavDirections.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import it.hype.app.R

@Suppress("CanBeVal", "LocalVariableName", "ClassName")
class ListInvitedDirections private constructor() {
    private data class ActionListInvitedToMoreInfoContestFragment(
        val title: String,
        val text: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_listInvited_to_moreInfoContestFragment

        @Suppress("CanBeVal", "LocalVariableName")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments, so changes to one returned
                // Bundle do not reach later reads.
                val __result = Bundle()
                __result.putString("title", this.title)
                __result.putString("text", this.text)
                return __result
            }
    }

    private data class ActionListInvitedToMgmErrorFragment(
        val bodyMessage: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_listInvited_to_mgmErrorFragment

        @Suppress("CanBeVal", "LocalVariableName")
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("bodyMessage", this.bodyMessage)
                return __result
            }
    }

    companion object {
        /**
         * CheckResult flags calls that drop the returned directions, since building them does not
         * navigate.
         */
        @CheckResult
        public fun actionListInvitedToMoreInfoContestFragment(title: String, text: String):
                NavDirections = ActionListInvitedToMoreInfoContestFragment(title, text)

        @CheckResult
        public fun actionListInvitedToMgmErrorFragment(bodyMessage: String): NavDirections =
                ActionListInvitedToMgmErrorFragment(bodyMessage)
    }
}
