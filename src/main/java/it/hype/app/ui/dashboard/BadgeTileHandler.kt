/*
 * Maps a tapped dashboard badge type to its destination: the statistics chart, aggregated balance,
 * cashback, the expired credit boost screen or the goal list. Cashback and savings taps are first
 * tracked in Mixpanel, and unlisted badge types are ignored.
 */
package it.hype.app.ui.dashboard

import android.net.Uri
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.core.model.vo.dashboard.BadgeType
import it.hype.core.model.vo.statistics.ChartType

class BadgeTileHandler(
    private val fragment: DashboardFragment,
) : (BadgeType) -> Unit {
    override fun invoke(badgeType: BadgeType) {
        when (badgeType) {
            BadgeType.STATISTICS -> {
                // Navigates by deep-link URI so that the chart type can travel as a query
                // parameter.
                fragment.findNavController().navigate(
                    Uri.parse("android-app:/it.hype.app/graficoStats?type=${ChartType.OUT}"),
                )
            }

            BadgeType.AGGREGATED_BALANCE -> {
                fragment.findNavController().navigate(R.id.statistiche_navigation)
            }

            BadgeType.CASHBACK -> {
                HypeMixPanel.track(
                    "GO_TO_CASHBACK",
                    mapOf(
                        "point_of_engagement" to "HOME_PAGE_BUTTON",
                    ),
                )
                fragment.findNavController().navigate(R.id.cashback_navigation)
            }

            BadgeType.CREDIT_BOOST_EXPIRED -> {
                // The braces are literal text in the URI, not interpolation, since only dollar
                // signs interpolate in Kotlin strings.
                val uri = Uri.parse(
                    "android-app:/it.hype.app/creditBoostFragment/actionKey={position_keeping_action}",
                )
                fragment.findNavController().navigate(uri)
            }

            // Requires the fragment to be hosted by MainActivity, because the goal list is opened
            // through an unchecked cast.
            BadgeType.SAVINGS -> {
                HypeMixPanel.track(
                    "GOAL_SECTION",
                    mapOf(
                        "point_of_engagement" to "CARD_HOME_TOP",
                    ),
                )
                (fragment.activity as MainActivity).showGoalList()
            }

            else -> {}
        }
    }
}
