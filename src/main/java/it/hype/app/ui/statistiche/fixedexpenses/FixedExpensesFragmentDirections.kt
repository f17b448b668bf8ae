/*
 * Builds navigation actions away from the fixed expenses screen. The companion's factory wraps its
 * four arguments in a private NavDirections whose actionId is
 * action_fixedExpensesFragment_to_detailFragment3 and whose arguments getter builds a new Bundle
 * on each read. backToDashboard hands off to StatisticheNavigationDirections.
 */
package it.hype.app.ui.statistiche.fixedexpenses

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.StatisticheNavigationDirections
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

@StabilityInferred(parameters = 0)
class FixedExpensesFragmentDirections private constructor() {
  private data class ActionFixedExpensesFragmentToDetailFragment3(
    public val path: DetailUrlsType,
    public val id: String,
    public val url: String? = null,
    public val hypeNative: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fixedExpensesFragment_to_detailFragment3

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks how to store path from its class: Parcelable first, then Serializable. An enum
        // type takes the Serializable branch, because Java enums are Serializable. Any other type
        // throws UnsupportedOperationException when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as DetailUrlsType as Serializable)
        } else {
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        // url defaults to null, and putString stores that null under "url".
        result.putString("url", this.url)
        // hypeNative defaults to true when the caller leaves it out.
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  public companion object {
    public fun actionFixedExpensesFragmentToDetailFragment3(
      path: DetailUrlsType,
      id: String,
      url: String? = null,
      hypeNative: Boolean = true,
    ): NavDirections = ActionFixedExpensesFragmentToDetailFragment3(path, id, url, hypeNative)

    public fun backToDashboard(): NavDirections =
        StatisticheNavigationDirections.backToDashboard()
  }
}
