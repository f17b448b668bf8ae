/*
 * Builds the navigation action from the chart screen to the category movements list, putting the
 * given url into the arguments bundle under the key "url".
 */
package it.hype.app.ui.statistiche.grafico

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.R

class GraficoFragmentDirections private constructor() {
  private data class ActionGraficoFragmentToMovementsListFromCategoryFragment(
    val url: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_graficoFragment_to_movementsListFromCategoryFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionGraficoFragmentToMovementsListFromCategoryFragment(url: String):
        NavDirections = ActionGraficoFragmentToMovementsListFromCategoryFragment(url)
  }
}
