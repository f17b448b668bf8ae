/*
 * Pops the top destination of the dashboard fragment's navigation controller.
 */
package it.hype.app.ui.statistiche

import androidx.navigation.fragment.findNavController

internal class PopBackStackAction(
    private val statistiche: DashboardStatitiche,
) : () -> Unit {
    override fun invoke() {
        statistiche.findNavController().popBackStack()
    }
}
