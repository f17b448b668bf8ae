/*
 * Builds the navigation actions that lead out of the statistics dashboard. Each companion factory
 * wraps its arguments in a private data class. That class's actionId picks the destination, and
 * its arguments getter packs the fields into a new Bundle under fixed string keys, which the
 * destination screens read back. backToDashboard is the exception: it is handed off to
 * StatisticheNavigationDirections.
 */
package it.hype.app.ui.statistiche

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.StatisticheNavigationDirections
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.statistics.ChartType
import java.io.Serializable

class DashboardStatiticheDirections private constructor() {
    companion object {
        /**
         * accounts has no default and must be non-null here, unlike the graph action, where it may
         * be left out.
         */
        fun actionDashboardStatitiche2ToAggregatedListMovements(accounts: IntArray): NavDirections = ActionDashboardStatitiche2ToAggregatedListMovements(accounts)

        /**
         * When accounts or date are left null, the Bundle still gets both keys, each mapped to
         * null.
         */
        fun actionDashboardStatitiche2ToGraficoFragment(
            type: ChartType,
            accounts: IntArray? = null,
            date: String? = null
        ): NavDirections = ActionDashboardStatitiche2ToGraficoFragment(type, accounts, date)

        fun actionDashboardStatitiche2ToDetailFragment3(
            path: DetailUrlsType,
            id: String,
            url: String? = null,
            hypeNative: Boolean = true
        ): NavDirections = ActionDashboardStatitiche2ToDetailFragment3(path, id, url, hypeNative)

        fun actionDashboardStatitiche2ToFixedExpensesFragment(ids: IntArray):
                NavDirections = ActionDashboardStatitiche2ToFixedExpensesFragment(ids)

        /**
         * Delegates entirely, so its action id and arguments come from
         * StatisticheNavigationDirections, not from this class.
         */
        fun backToDashboard(): NavDirections = StatisticheNavigationDirections.backToDashboard()
    }

    /**
     * Because this is a data class over an IntArray, equals and hashCode compare the array by
     * identity, so two actions holding the same account ids in different arrays are not equal.
     */
    private data class ActionDashboardStatitiche2ToAggregatedListMovements(
        val accounts: IntArray
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardStatitiche2_to_aggregatedListMovements

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read of arguments; nothing is cached.
                val result = Bundle()
                result.putIntArray("accounts", this.accounts)
                return result
            }
    }

    private data class ActionDashboardStatitiche2ToGraficoFragment(
        val type: ChartType,
        val accounts: IntArray? = null,
        val date: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardStatitiche2_to_graficoFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check runs on the ChartType class at every read: Parcelable is tried first,
                // then Serializable, which also covers any enum because enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(ChartType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChartType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // Reached only if ChartType implements neither interface; the failure happens
                    // when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(ChartType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putIntArray("accounts", this.accounts)
                result.putString("date", this.date)
                return result
            }
    }

    private data class ActionDashboardStatitiche2ToDetailFragment3(
        val path: DetailUrlsType,
        val id: String,
        val url: String? = null,
        val hypeNative: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardStatitiche2_to_detailFragment3

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Same runtime dispatch as for ChartType, applied to DetailUrlsType under the key
                // path.
                if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putParcelable("path", this.path as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putSerializable("path", this.path as Serializable)
                } else {
                    throw UnsupportedOperationException(DetailUrlsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("id", this.id)
                result.putString("url", this.url)
                // hypeNative defaults to true in the factory, so this key always holds a real
                // boolean value.
                result.putBoolean("hypeNative", this.hypeNative)
                return result
            }
    }

    private data class ActionDashboardStatitiche2ToFixedExpensesFragment(
        val ids: IntArray
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboardStatitiche2_to_fixedExpensesFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putIntArray("ids", this.ids)
                return result
            }
    }
}
