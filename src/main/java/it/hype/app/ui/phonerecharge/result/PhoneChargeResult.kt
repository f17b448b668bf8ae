/*
 * Shows the result screen of a phone top-up. The result type and error text come from navigation
 * arguments. OK gets a fixed success title and message, while any other type gets an error title
 * and the body passed in by the caller.
 */
package it.hype.app.ui.phonerecharge.result

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class PhoneChargeResult : ResultFragment(R.layout.fragment_generic_result_no_x) {
    private val args: PhoneChargeResultArgs by navArgs()

    override val titleText: String
        get() = if (type == ResultType.OK) {
            getString(R.string.ricarica_telefonica_effettuata)
        } else {
            getString(R.string.errore_ric_telefonica)
        }

    override val bodyText: String
        get() = if (type == ResultType.OK) {
            getString(R.string.ricarica_telefonica_effettuata_message)
        } else {
            // On failure the caller's text is shown as it is, and it is empty when no body
            // argument was passed.
            args.body
        }

    override val buttonText: String
        get() = getString(R.string.chiudi)

    override val requestReviewFlow: Boolean
        get() = true

    override val type: ResultType
        get() = args.type

    /**
     * Goes back to paymentMenuFragment and removes every screen above it while keeping that
     * fragment. Single-top stops a second copy of it from being pushed.
     */
    override val buttonAction: (View) -> Unit = {
        findNavController().navigate(
            R.id.paymentMenuFragment, bundleOf(), NavOptions.Builder()
                .setPopUpTo(
                    R.id.paymentMenuFragment, inclusive = false
                )
                .setLaunchSingleTop(true)
                .build()
        )
    }
}
