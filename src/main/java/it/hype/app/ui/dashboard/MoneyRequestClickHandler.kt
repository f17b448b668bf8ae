/*
 * Navigates from the dashboard to the money request screen when the bound view is tapped.
 */
package it.hype.app.ui.dashboard

import android.view.View
import androidx.navigation.fragment.findNavController

class MoneyRequestClickHandler(
    private val fragment: DashboardFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.findNavController().navigate(
            DashboardFragmentDirections.toMoneyRequestFragment(),
        )
    }
}
