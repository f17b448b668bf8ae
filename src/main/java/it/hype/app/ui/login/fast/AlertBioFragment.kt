package it.hype.app.ui.login.fast

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

/**
 * Warning result screen whose only button leads back to the fast login screen.
 */
class AlertBioFragment : ResultFragment() {
    override fun getTitleText(): String = getString(R.string.attenzione)
    /**
     * Null when the fragment was opened without arguments or without an entry under MESSAGE_KEY.
     */
    override fun getBodyText(): String? = arguments?.getString(MESSAGE_KEY)
    override fun getType(): ResultType = ResultType.WARNING
    override fun getButtonText(): String = getString(R.string.understand)

    override fun getButtonAction(): (view: View) -> Unit = { _ ->
        // Return to the fast login screen, dropping everything above it from the back stack
        findNavController().navigate(
            R.id.fastLoginFragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.fastLoginFragment, false).build()
        )
    }

    companion object {
        const val MESSAGE_KEY = "MESSAGE_KEY"
    }
}
