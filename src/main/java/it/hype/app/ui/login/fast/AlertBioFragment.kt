/*
 * Shows a warning-style result screen whose body text comes from the "message" argument. Its
 * single button navigates back to the fast login destination, popping the back stack down to and
 * including that destination so that a fresh instance replaces the old one.
 */
package it.hype.app.ui.login.fast

import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class AlertBioFragment : ResultFragment() {
    override val titleText: String get() = getString(R.string.attenzione)
    /**
     * Null when the fragment was opened without arguments or without a message.
     */
    override val bodyText: String? get() = arguments?.getString(MESSAGE_KEY)
    override val type: ResultType get() = ResultType.WARNING
    override val buttonText: String get() = getString(R.string.understand)

    override val buttonAction: (view: View) -> Unit get() = { _ ->
        // Return to the fast login screen, dropping everything above it from the back stack
        findNavController().navigate(
            R.id.fastLoginFragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.fastLoginFragment, true).build()
        )
    }

    companion object {
        const val MESSAGE_KEY = "message"
    }
}
