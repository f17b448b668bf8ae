package it.hype.app.ui.help

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

internal class NavigateUpAction(
    private val fragment: Fragment
) : () -> Unit {
    /**
     * Navigates up in the nav host containing the fragment; the result is ignored.
     */
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
