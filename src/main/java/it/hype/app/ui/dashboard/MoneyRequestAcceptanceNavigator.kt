/*
 * Callback that takes a money request and an acceptance type and navigates from the dashboard to
 * the money request acceptance dialog, passing both as arguments.
 */
package it.hype.app.ui.dashboard

import androidx.navigation.fragment.findNavController
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.dashboard.Request2

private class MoneyRequestAcceptanceNavigator(
    private val fragment: DashboardFragment
) : Function2<Request2, MoneyRequestAcceptanceType, Unit> {
    override fun invoke(request: Request2, type: MoneyRequestAcceptanceType) {
        // findNavController throws when the fragment has no NavController, so this callback must
        // be invoked only while the fragment is in a navigation host.
        fragment.findNavController()
            .navigate(
                DashboardFragmentDirections.toMoneyRequestAcceptanceDialog(
                    request,
                    type
                )
            )
    }
}
