/*
 * Builds the navigation actions that leave the aggregated movements list: one to a detail screen
 * and one back to the dashboard. The constructor is private, so the companion's functions are the
 * only entry point. The detail action wraps its four arguments in a private data class, whose
 * actionId names the navigation action and whose arguments getter packs them into a new Bundle on
 * every read.
 */
package it.hype.app.ui.movements.aggregated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.StatisticheNavigationDirections
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class AggregatedListMovementsDirections private constructor() {
    private data class ActionAggregatedListMovementsToDetailFragment3(
        val path: DetailUrlsType,
        val id: String,
        val url: String? = null,
        val hypeNative: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_aggregatedListMovements_to_detailFragment3

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The path is stored as Parcelable when DetailUrlsType implements Parcelable,
                // otherwise as Serializable; if it implements neither, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putParcelable("path", this.path as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putSerializable("path", this.path as Serializable)
                } else {
                    throw UnsupportedOperationException(DetailUrlsType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("id", this.id)
                // A null url is written as a null string entry, and hypeNative defaults to true.
                result.putString("url", this.url)
                result.putBoolean("hypeNative", this.hypeNative)
                return result
            }
    }

    companion object {
        fun actionAggregatedListMovementsToDetailFragment3(
            path: DetailUrlsType,
            id: String,
            url: String? = null,
            hypeNative: Boolean = true
        ): NavDirections = ActionAggregatedListMovementsToDetailFragment3(path, id, url, hypeNative)

        fun backToDashboard(): NavDirections =
                StatisticheNavigationDirections.backToDashboard()
    }
}
