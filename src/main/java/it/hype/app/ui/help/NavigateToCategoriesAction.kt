/*
 * Navigates through the generated help-fragment action, passing the route string
 * "/help/categories", whenever it is invoked as a no-argument callback.
 */
package it.hype.app.ui.help

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

internal class NavigateToCategoriesAction(private val fragment: Fragment): () -> Unit{
    override operator fun invoke() {
        fragment.findNavController()
            .navigate(
                HelpFragmentDirections.actionHelpFragmentComposeToFlutterFragment(
                    "/help/categories"
                )
            )
    }
}
