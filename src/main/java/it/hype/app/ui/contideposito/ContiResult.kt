/*
 * Shows a result screen whose kind, texts and button behaviour all come from navigation arguments.
 * When the button is clicked it reads navigationType and either navigates to the toDash
 * destination, goes up one level, or fires the exit-flow action.
 */
package it.hype.app.ui.contideposito

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.util.ResultFragment
import it.hype.app.util.ResultType

class ContiResult : ResultFragment(R.layout.conti_open_illimity_fragment_layout) {

    private val args: ContiResultArgs by navArgs()
    override val type: ResultType
        get() = args.type

    override val titleText: String
        get() = args.title
    override val bodyText: String
        get() = args.description
    override val buttonText: String
        get() = args.buttonText
    /**
     * A new lambda is built on each read of this property, and the branch is picked at click time
     * from args.
     */
    override val buttonAction: (View) -> Unit
        get() = {
            when (args.navigationType) {
                NavigationType.TO_DEPOSIT_DASH -> {
                    findNavController().navigate(ContiResultDirections.toDash())
                }
                NavigationType.SIMPLE_BACK -> {
                    findNavController().navigateUp()
                }
                NavigationType.BACK_TO_START -> {
                    findNavController().navigate(ContiResultDirections.exitFlowAction())
                }
            }
        }
}
