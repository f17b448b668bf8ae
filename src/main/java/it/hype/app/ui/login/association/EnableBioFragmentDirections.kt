/*
 * Builds the navigation actions leaving the bio-enabling screen. The post-login and renewal
 * actions carry no arguments and wrap only an action id. The associate-device action packs its
 * fromAlias flag into a Bundle under "from_alias". The private constructor leaves the companion
 * functions as the only way to get these directions.
 */
package it.hype.app.ui.login.association

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class EnableBioFragmentDirections private constructor() {
    companion object {
        fun toAssociateDeviceFragment(fromAlias: Boolean): NavDirections = ToAssociateDeviceFragment(fromAlias)

        fun toPostLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_postLoginFragment)

        fun bioFragmentToRenewalBioTokenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.bioFragment_to_renewalBioTokenFragment)
    }

    private data class ToAssociateDeviceFragment(
        val fromAlias: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_associateDeviceFragment

        /**
         * Builds a fresh Bundle on every read, so a caller changing one result does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("from_alias", this@ToAssociateDeviceFragment.fromAlias)
                return result
            }
    }
}
