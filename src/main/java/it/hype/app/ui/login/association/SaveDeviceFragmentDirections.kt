/*
 * Creates the two navigation actions leaving the save-device screen, to the association OTP screen
 * and to the bio-enabling screen. Each one copies the caller's integer origin into its arguments
 * under the key "origin". That is the key EnableBioFragmentArgs requires, so the origin given to
 * toEnableBioFragment reaches that screen unchanged.
 */
package it.hype.app.ui.login.association

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class SaveDeviceFragmentDirections private constructor() {
    companion object {
        fun toAssociationOtpFragment(origin: Int): NavDirections = ToAssociationOtpFragment(origin)

        fun toEnableBioFragment(origin: Int): NavDirections = ToEnableBioFragment(origin)
    }

    private data class ToEnableBioFragment(
        val origin: Int
    ) : NavDirections {
        override val actionId: Int = R.id.to_enableBioFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // For example, toEnableBioFragment(2).arguments holds origin=2, which
                // EnableBioFragmentArgs.fromBundle turns back into EnableBioFragmentArgs(2).
                result.putInt("origin", this@ToEnableBioFragment.origin)
                return result
            }
    }

    private data class ToAssociationOtpFragment(
        val origin: Int
    ) : NavDirections {
        override val actionId: Int = R.id.to_associationOtpFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("origin", this@ToAssociationOtpFragment.origin)
                return result
            }
    }
}
