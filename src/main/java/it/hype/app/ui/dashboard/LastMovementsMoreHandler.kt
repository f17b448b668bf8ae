/*
 * Opens the full movements list after resetting the shared alreadyOpened flag on
 * SessionFutureMovements to false.
 */
package it.hype.app.ui.dashboard

import androidx.navigation.fragment.findNavController
import it.hype.core.model.vo.movement.SessionFutureMovements

class LastMovementsMoreHandler(
    private val fragment: DashboardFragment,
) : () -> Unit {
    override fun invoke() {
        SessionFutureMovements.alreadyOpened = false
        val action = DashboardFragmentDirections.toMovementsListFragment()
        fragment.findNavController().navigate(action)
    }
}
