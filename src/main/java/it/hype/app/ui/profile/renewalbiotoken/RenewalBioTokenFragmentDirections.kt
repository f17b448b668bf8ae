/*
 * Builds the three navigation actions that leave the bio token renewal screen: to the bio error
 * screen with a motivation, to the association error screen with a description, and to the device
 * association screen with a from-alias flag. Each public factory wraps its value in a private
 * NavDirections data class that pairs a fixed action ID with a Bundle built on demand. The
 * motivation and description keys match the keys the matching Args classes read back.
 */
package it.hype.app.ui.profile.renewalbiotoken

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R

@StabilityInferred(parameters = 0)
class RenewalBioTokenFragmentDirections private constructor() {
    private data class ActionRenewalBioTokenFragmentToRenewalBioErrorFragment(
        val motivation: String,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_renewalBioTokenFragment_to_renewalBioErrorFragment

        /**
         * A new Bundle is built on every read, so a caller that edits the returned Bundle does not
         * change the stored value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("motivation", this.motivation)
                return result
            }
    }

    private data class ActionRenewalBioTokenFragmentToAssociationErrorFragment(
        val description: String,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_renewalBioTokenFragment_to_associationErrorFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("description", this.description)
                return result
            }
    }

    /**
     * Writes the flag under "from_alias", not under the camel-case property name, so the receiving
     * side has to read that exact key.
     */
    private data class ActionRenewalBioTokenFragmentToAssociateDeviceFragment(
        val fromAlias: Boolean,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_renewalBioTokenFragment_to_associateDeviceFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("from_alias", this.fromAlias)
                return result
            }
    }

    companion object {
        fun actionRenewalBioTokenFragmentToRenewalBioErrorFragment(motivation: String):
                NavDirections =
                ActionRenewalBioTokenFragmentToRenewalBioErrorFragment(motivation)

        fun actionRenewalBioTokenFragmentToAssociationErrorFragment(description: String):
                NavDirections =
                ActionRenewalBioTokenFragmentToAssociationErrorFragment(description)

        fun actionRenewalBioTokenFragmentToAssociateDeviceFragment(fromAlias: Boolean):
                NavDirections =
                ActionRenewalBioTokenFragmentToAssociateDeviceFragment(fromAlias)
    }
}
