/*
 * Styles items of a discrete scroll view while they move. Each item is scaled about its centre by
 * its distance from the current position. Its amount text is also re-formatted and the labels are
 * recoloured. The view binding is re-created from the item view on every call.
 */
package it.hype.app.ui.statistiche.grafico

import android.content.Context
import android.view.View
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import com.yarolegovich.discretescrollview.transform.Pivot
import it.hype.app.R
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.databinding.SinglePeriodItemBinding
import it.hype.app.util.getColorFromAttr
import kotlin.math.abs

class ScaleColorTransformer(private val context: Context): DiscreteScrollItemTransformer {

  private var pivotX: Pivot = Pivot.X.CENTER.create()
  private var pivotY = Pivot.Y.CENTER.create()
  private var minScale = .65f
  private var maxScale = 1f
  private var maxMinDiff = .2f

  override fun transformItem(item: View, position: Float) {
    pivotX.setOn(item)
    pivotY.setOn(item)
    // The scale is 0.65 + 0.2 × (1 − |position|). The centred item (position 0) gets 0.85, an item
    // one step away gets 0.65, and half a step gives 0.75.
    val scale = minScale + maxMinDiff * (1f - abs(position))
    item.scaleX = scale
    item.scaleY = scale

    val binding = SinglePeriodItemBinding.bind(item)
    if (position == 0f) {
      // The " €" suffix is stripped before formatCurrencyMultiSource runs again, so repeated calls
      // on the same view do not keep adding to an already formatted amount.
      binding.value.text = binding.value.text.toString().replace(" €", "").formatCurrencyMultiSource()
      binding.period.setTextColor(getColorFromAttr(R.attr.stoneLightText, context))
    } else {
      // Off-centre items also get the amount text itself recoloured, not only the period label.
      binding.value.text = binding.value.text.toString().replace(" €", "").formatCurrencyMultiSource()

      binding.period.setTextColor(getColorFromAttr(R.attr.stoneLightText, context))
      binding.value.setTextColor(getColorFromAttr(R.attr.stoneLightText, context))
    }
  }
}
