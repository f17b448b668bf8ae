/*
 * Drives the dashboard radar section, which shows income and outcome cards. setupView wires the
 * fixed titles, trend icons and click handlers; each click logs an analytics event and then
 * navigates. setRadarSectionContent fills the two totals from a bundle that may be null.
 * showShimmer swaps the cards for a loading placeholder and back.
 */
package it.hype.app.ui.dashboard.utilities

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.net.toUri
import androidx.navigation.findNavController
import it.hype.app.R
import it.hype.app.components.show
import it.hype.app.databinding.DashboardRadarSectionBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.dashboard.DashboardFragmentDirections
import it.hype.app.util.isConsumerFlavor
import it.hype.app.util.setVisible
import it.hype.app.util.toEurFormat
import it.hype.core.model.vo.statistics.ChartType
import it.hype.core.model.vo.statistics.TotalStatsBundle

fun DashboardRadarSectionBinding.setRadarSectionContent(bundle: TotalStatsBundle?) {
    // Each card falls back to the hint_oscurato string on its own when the bundle or its amount is
    // null.
    layoutCardEntrate.textViewBalance.text = bundle?.income?.toEurFormat()
        ?: root.context.getString(R.string.hint_oscurato)
    layoutCardUscite.textViewBalance.text = bundle?.outcome?.toEurFormat()
        ?: root.context.getString(R.string.hint_oscurato)

    // The radar link appears only in the consumer flavor, the same test that picks the section
    // title in setupView.
    textViewRadarLink.visibility = if (isConsumerFlavor()) View.VISIBLE else View.GONE
}

internal fun DashboardRadarSectionBinding.setupView() {
    with(layoutCardEntrate) {
        imageViewArrow.setImageDrawable(
            AppCompatResources.getDrawable(
                root.context,
                R.drawable.trend_down
            )
        )
        textViewTitle.text = root.context.getString(R.string.entrate)
    }

    with(layoutCardUscite) {
        imageViewArrow.setImageDrawable(
            AppCompatResources.getDrawable(
                root.context,
                R.drawable.trend_up
            )
        )
        textViewTitle.text = root.context.getString(R.string.uscite)
    }

    // Tracking runs before navigation, tagged with point_of_engagement HOME like the two card
    // clicks.
    textViewRadarLink.setOnClickListener {
        HypeMixPanel.track(
            "GO_TO_RADAR",
            mapOf(
                Pair(
                    "point_of_engagement",
                    "HOME"
                )
            )
        )

        textViewRadarLink.findNavController().navigate(
            DashboardFragmentDirections.toStatisticheNavigation()
        )
    }

    sectionTitle.text = root.context.getString(
        if (isConsumerFlavor()) R.string.radar else R.string.andamento
    )

    // The income handler is on the card's root, while the outcome handler below is on its
    // cardView.
    layoutCardEntrate.root.setOnClickListener {
        HypeMixPanel.track(
            "LISTA_MOVIMENTI_ENTRATE",
            mapOf(
                Pair(
                    "point_of_engagement",
                    "HOME"
                )
            )
        )

        // Opens the stats chart through a deep-link URI whose type query parameter is the
        // ChartType value's string form.
        layoutCardEntrate.root.findNavController().navigate(
            "android-app:/it.hype.app/graficoStats?type=${ChartType.IN}".toUri()
        )
    }

    layoutCardUscite.cardView.setOnClickListener {
        HypeMixPanel.track(
            "LISTA_MOVIMENTI_USCITE",
            mapOf(
                Pair(
                    "point_of_engagement",
                    "HOME"
                )
            )
        )

        layoutCardUscite.cardView.findNavController().navigate(
            "android-app:/it.hype.app/graficoStats?type=${ChartType.OUT}".toUri()
        )
    }
}

internal fun DashboardRadarSectionBinding.showShimmer(showShimmer: Boolean) {
    // The shimmer and the cards get opposite flags, so the placeholder replaces the cards while
    // loading.
    shimmerView.show(showShimmer)
    cardsContainer.setVisible(!showShimmer)
}
