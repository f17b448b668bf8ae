/*
 * Failure result screen for the switcho flow. It fills the shared ResultFragment layout with a KO
 * type, a fixed title and button label, and a body taken from the description navigation argument.
 */
package it.hype.app.ui.utilityBills

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class SwitchoResultFragment : ResultFragment() {

    private val args: SwitchoResultFragmentArgs by navArgs()

    override val type: ResultType get() {
        return ResultType.KO
    }

    override val bodyText: String get() {
        return args.description
    }

    override val titleText: String get() {
        return getString(R.string.impossible_to_continue)
    }

    override val buttonText: String get() {
        return getString(R.string.torna_al_menu)
    }

    /**
     * Each read returns a new lambda; tapping the button navigates back to the menu.
     */
    override val buttonAction: (View) -> Unit get() {
        return {
            findNavController().navigate(SwitchoResultFragmentDirections.backToMenu())
        }
    }
}
