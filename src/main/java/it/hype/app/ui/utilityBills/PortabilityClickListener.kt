/*
 * Click handler that navigates from the fragment to the portability screen, passing the
 * presentation footer's title and body.
 */
package it.hype.app.ui.utilityBills

import android.view.View
import androidx.navigation.fragment.findNavController
import it.hype.core.model.vo.utilityBills.SwitchoPresentation

internal class PortabilityClickListener(
    private val fragment: SwitchoFragment,
    private val presentation: SwitchoPresentation
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(fragment) {
            findNavController().navigate(
                SwitchoFragmentDirections.toPortability(
                    presentation.footer?.portabilityTitle ?: "",
                    presentation.footer?.portabilityBody ?: ""
                )
            )
        }
    }
}
