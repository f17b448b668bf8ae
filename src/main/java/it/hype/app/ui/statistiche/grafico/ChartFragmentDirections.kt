/*
 * Builds the navigation actions leaving the chart screen. One action goes to the movements list
 * for a category and passes a single "url" string argument. The other, backToDashboard, is
 * delegated unchanged to the shared statistics graph directions.
 */
package it.hype.app.ui.statistiche.grafico

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.StatisticheNavigationDirections

class ChartFragmentDirections private constructor() {
  private data class ActionGraficoFragmentToMovementsListFromCategoryFragment(
    val url: String
  ) : NavDirections {
    /**
     * Ties this direction to the navigation action id from the generated resources, so the
     * navigation controller picks the destination from that action.
     */
    public override val actionId: Int = R.id.action_graficoFragment_to_movementsListFromCategoryFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read of arguments, holding only the "url" value.
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    public fun actionGraficoFragmentToMovementsListFromCategoryFragment(url: String): NavDirections =
        ActionGraficoFragmentToMovementsListFromCategoryFragment(url)

    public fun backToDashboard(): NavDirections =
        StatisticheNavigationDirections.backToDashboard()
  }
}
