/*
 * Builds the NavDirections for the four actions that leave the associate-device screen, all
 * through companion factories because the constructor is private. Two actions carry one string
 * argument each, under "description" and "disclaimer_url". The other two wrap only an action id in
 * ActionOnlyNavDirections.
 */
package it.hype.app.ui.profile.associatedevice

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

/**
 * Never instantiated; it serves only as a namespace for the companion factories.
 */
class AssociateDeviceFragmentDirections private constructor() {
    private data class ToAssociationErrorFragment(
        val description: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_associationErrorFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so callers never share one
                // instance.
                val result = Bundle()
                result.putString("description", this.description)
                return result
            }
    }

    private data class ToSaveDeviceFragment(
        val disclaimerUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_saveDeviceFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("disclaimer_url", this.disclaimerUrl)
                return result
            }
    }

    companion object {
        fun toAssociationErrorFragment(description: String): NavDirections =
                ToAssociationErrorFragment(description)

        fun toSaveDeviceFragment(disclaimerUrl: String): NavDirections =
                ToSaveDeviceFragment(disclaimerUrl)

        /**
         * Carries no arguments; the destination receives only the action id.
         */
        fun toRenewalBioTokenFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_renewalBioTokenFragment)

        fun toAliasesList(): NavDirections = ActionOnlyNavDirections(R.id.to_aliases_list)
    }
}
