/*
 * Click callback that navigates the help fragment's NavController to the Flutter fragment with the
 * fixed /help/tickets route.
 */
package it.hype.app.ui.help

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

internal class HelpTicketsClick(
    private val fragment: Fragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().navigate(
            HelpFragmentDirections.actionHelpFragmentComposeToFlutterFragment(
                "/help/tickets",
            ),
        )
    }
}
