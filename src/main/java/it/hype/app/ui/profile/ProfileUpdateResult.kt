/*
 * Shows a result screen after a profile update. The type, title and body come from navigation
 * arguments, the button text is fixed, and the button navigates out of the address flow.
 */
package it.hype.app.ui.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class ProfileUpdateResult : ResultFragment() {

    /**
     * navArgs resolves lazily, so these values can only be read once the fragment has its
     * arguments.
     */
    private val args: ProfileUpdateResultArgs by navArgs()

    override val type: ResultType get() = args.type

    override val titleText: String get() = args.title

    override val bodyText: String get() = args.body

    override val buttonText: String get() = getString(R.string.back_to_profile_information)

    override val buttonAction: (View) -> Unit get() = {
        findNavController()
            .navigate(ProfileUpdateResultDirections.outOfAddressFlow())
    }
}
