/*
 * Shows a KO result screen with a fixed title and button text and the message navigation argument
 * as its body; pressing the button pops back to the previous destination.
 */
package it.hype.app.ui.login.strong

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class AccountBlockedFragment : ResultFragment() {

    /**
     * Read lazily from the fragment arguments, so message is resolved only when bodyText is first
     * read.
     */
    private val args: AccountBlockedFragmentArgs by navArgs()
    override val type: ResultType
        get() = ResultType.KO

    override val titleText: String
        get() = getString(R.string.attenzione)

    override val bodyText: String
        get() = args.message

    override val buttonText: String
        get() = getString(R.string.understand)

    override val buttonAction: (View) -> Unit
        get() = {
            findNavController().navigateUp()
        }
}
