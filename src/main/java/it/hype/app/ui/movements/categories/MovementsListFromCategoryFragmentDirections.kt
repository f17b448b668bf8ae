/*
 * Builds the navigation action from the category movement list to the detail screen. The private
 * data class packs path, id, url and hypeNative into a Bundle under those key names. Callers
 * create it only through the companion factory, which also forwards the dashboard back action from
 * StatisticheNavigationDirections.
 */
package it.hype.app.ui.movements.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.StatisticheNavigationDirections
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class MovementsListFromCategoryFragmentDirections private constructor() {
  private data class ActionMovementsListFromCategoryFragmentToDetailFragment3(
    public val path: DetailUrlsType,
    public val id: String,
    public val url: String? = null,
    public val hypeNative: Boolean = true,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_movementsListFromCategoryFragment_to_detailFragment3

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the path instance. Parcelable is tried
        // first and Serializable second. Any other type throws when the arguments are read.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          throw UnsupportedOperationException("${DetailUrlsType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        // url defaults to null, and a null value is stored under the key as is.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  companion object {
    public fun actionMovementsListFromCategoryFragmentToDetailFragment3(
      path: DetailUrlsType,
      id: String,
      url: String? = null,
      hypeNative: Boolean = true,
    ): NavDirections = ActionMovementsListFromCategoryFragmentToDetailFragment3(path, id, url,
        hypeNative)

    /**
     * This delegates to the shared statistics graph, so it has the same action id.
     */
    @Suppress("unused")
    public fun backToDashboard(): NavDirections =
        StatisticheNavigationDirections.backToDashboard()
  }
}
