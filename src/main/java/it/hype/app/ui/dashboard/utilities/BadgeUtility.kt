/*
 * Helpers for the dashboard badge tile section. One toggles between a shimmer placeholder and the
 * badge list, and one wires the horizontal list to its adapter. A third maps each Badge subtype to
 * a PrettyBadge, which holds a BadgeType, a localized title and a display amount for the tiles.
 */
package it.hype.app.ui.dashboard.utilities

import android.content.Context
import it.hype.app.R
import it.hype.app.components.show
import it.hype.app.databinding.DashboardBadgeTileSectionBinding
import it.hype.app.ui.dashboard.adapters.BadgeTileAdapter
import it.hype.app.util.addHorizontalItemSpace
import it.hype.app.util.setVisible
import it.hype.app.util.toDp
import it.hype.core.generics.DateUtil
import it.hype.core.model.util.formatCurrency
import it.hype.core.model.vo.dashboard.AggregatedBalanceBadge
import it.hype.core.model.vo.dashboard.Badge
import it.hype.core.model.vo.dashboard.BadgeType
import it.hype.core.model.vo.dashboard.CashbackBadge
import it.hype.core.model.vo.dashboard.CreditBoostBadge
import it.hype.core.model.vo.dashboard.PrettyBadge
import it.hype.core.model.vo.dashboard.SavingsBadge
import it.hype.core.model.vo.dashboard.StatisticsBadge
import java.util.Calendar

/**
 * Loading and content are exclusive: the shimmer shows while isLoading is true, and the list shows
 * only once it is false.
 */
fun DashboardBadgeTileSectionBinding.loaderBadgeTileSection(isLoading : Boolean){
    shimmerView.show(isLoading)
    badgeList.setVisible(!isLoading)
}

fun DashboardBadgeTileSectionBinding.setUpBadgeTileSection(badgeTileAdapter: BadgeTileAdapter) {
    // Items are spaced by 8 dp converted to pixels, and toInt drops any fractional part.
    badgeList.addHorizontalItemSpace(8.toDp().toInt())
    badgeList.adapter = badgeTileAdapter
}

fun Badge.toPrettyBadge(context: Context): PrettyBadge {
    // The month is read in the device's zone. Calendar.MONTH is zero-based, with January as 0.
    val calendar = Calendar.getInstance()

    // The when has no else branch, so it compiles only because these five types cover every Badge,
    // and any new subtype needs a branch here. Savings passes its amount through as it is, while
    // the other amounts go through formatCurrency.
    return when (this) {
        is CreditBoostBadge -> PrettyBadge(
            badgeType = BadgeType.CREDIT_BOOST_EXPIRED,
            title = context.getString(
                R.string.rata_in_scadenza,
                expiringDate
            ),
            prettyAmount = totalInstallmentAmount.formatCurrency()
        )

        is StatisticsBadge -> PrettyBadge(
            badgeType = BadgeType.STATISTICS,
            title = context.getString(
                R.string.a_m_hai_speso,
                DateUtil.getMonthString(calendar.get(Calendar.MONTH))
            ),
            prettyAmount = statsTotalAmount.formatCurrency()
        )

        is AggregatedBalanceBadge -> PrettyBadge(
            badgeType = BadgeType.AGGREGATED_BALANCE,
            title = context.getString(R.string.patrimonio),
            prettyAmount = aggregatedTotalAmount.formatCurrency()
        )

        is SavingsBadge -> PrettyBadge(
            badgeType = BadgeType.SAVINGS,
            title = context.getString(R.string.hai_risparmiato),
            prettyAmount = savingsTotalAmount
        )

        is CashbackBadge -> PrettyBadge(
            badgeType = BadgeType.CASHBACK,
            title = context.getString(R.string.il_tuo_cash_back),
            prettyAmount = cashbackTotalAmount.formatCurrency()
        )
    }
}
