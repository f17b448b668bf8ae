/*
 * Shows the result page of a card operation: title, body and outcome come from navigation
 * arguments, the outcome selects OK or KO, and the button navigates home passing that same
 * outcome.
 */
package it.hype.app.ui.nuovostartcard

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class CardResultNuovoStartFragment : ResultFragment() {

    private val args: CardResultNuovoStartFragmentArgs by navArgs()

    override val bodyText: String
        get() = args.body

    /**
     * The getter builds a new lambda on each read; each one navigates with the current isOk.
     */
    override val buttonAction: (View) -> Unit
        get() = {
            findNavController().navigate(
                CardResultNuovoStartFragmentDirections.backToHome(
                    args.isOk
                )
            )
        }

    override val buttonText: String
        get() = getString(R.string.back_to_home)

    override val titleText: String
        get() = args.title

    override val type: ResultType
        get() = if (args.isOk) {
            ResultType.OK
        } else {
            ResultType.KO
        }
}
