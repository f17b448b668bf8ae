package it.hype.app.ui.profile

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

/**
 * Type, title and body all come from navigation arguments. Only the button label is a fixed
 * resource.
 */
class ProfileUpdateResult : ResultFragment() {

    private val args: ProfileUpdateResultArgs by navArgs()

    override fun getType(): ResultType = args.type

    override fun getTitleText(): String = args.title

    override fun getBodyText(): String = args.body

    override fun getButtonText(): String = getString(R.string.back_to_profile_information)

    /**
     * The returned lambda navigates only when invoked, through the outOfAddressFlow action.
     */
    override fun getButtonAction(): (View) -> Unit = {
        findNavController()
            .navigate(ProfileUpdateResultDirections.outOfAddressFlow())
    }
}
