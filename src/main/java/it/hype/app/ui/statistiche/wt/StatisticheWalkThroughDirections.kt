/*
 * Builds the navigation actions available from the statistics walkthrough. One moves on to the
 * dashboard and carries the fromDeeplink flag in its arguments. The other delegates to
 * StatisticheNavigationDirections.backToDashboard. The private constructor leaves the companion
 * functions as the only entry point.
 */
package it.hype.app.ui.statistiche.wt

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.StatisticheNavigationDirections

class StatisticheWalkThroughDirections private constructor() {
    private data class ActionStatisticheWalkThroughToDashboardStatitiche2(
        val fromDeeplink: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_statisticheWalkThrough_to_dashboardStatitiche2

        /**
         * Each read builds a new Bundle, under the key that StatisticheWalkThroughArgs.fromBundle
         * reads back.
         */
        override val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putBoolean("fromDeeplink", this.fromDeeplink)
                return __result
            }
    }

    companion object {
        fun actionStatisticheWalkThroughToDashboardStatitiche2(fromDeeplink: Boolean = false):
                NavDirections = ActionStatisticheWalkThroughToDashboardStatitiche2(fromDeeplink)

        fun backToDashboard(): NavDirections = StatisticheNavigationDirections.backToDashboard()
    }
}
