/*
 * Records a credit boost visit from home in Mixpanel, then navigates to credit boost, passing the
 * literal action key position_keeping_action.
 */
package it.hype.app.ui.dashboard

import android.view.View
import androidx.navigation.fragment.findNavController
import it.hype.app.mvp.mixpanel.HypeMixPanel

class CreditBoostClickHandler(
    private val fragment: DashboardFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        HypeMixPanel.track("GO_TO_CREDITBOOST", mapOf("point_of_engagement" to "HOME"))
        val action = DashboardFragmentDirections.toCreditBoost("position_keeping_action")
        fragment.findNavController().navigate(action)
    }
}
