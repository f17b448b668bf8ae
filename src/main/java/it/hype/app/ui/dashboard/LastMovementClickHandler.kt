/*
 * Opens the movement detail screen for a tapped recent movement, passing its id as text, the
 * cloud-movement URL type, and its hype flag, which defaults to false when null.
 */
package it.hype.app.ui.dashboard

import androidx.navigation.fragment.findNavController
import it.hype.app.ui.details.DetailFragment
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.movement.MovementElementV2

class LastMovementClickHandler(
    private val fragment: DashboardFragment,
) : (MovementElementV2) -> Unit {
    override fun invoke(v: MovementElementV2) {
        // Resets the static data held on DetailFragment before navigating.
        DetailFragment.data = null
        val action = DashboardFragmentDirections.toDettaglioMovimentoFragment(
            v.id.toString(),
            DetailUrlsType.CLOUD_MOVEMENT,
            null,
            v.hype ?: false,
        )
        fragment.findNavController().navigate(action)
    }
}
