/*
 * Navigates up from the fragment's current destination through its NavController when it is
 * invoked as a no-argument callback.
 */
package it.hype.app.ui.help

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

internal class NavigateUpAction(private val fragment: Fragment): () -> Unit {
    override operator fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
