/*
 * Scales each DiscreteScrollView item around its centre according to its distance from the
 * selected position, so the centred item is drawn largest.
 */
package it.hype.app.ui.statistiche.grafico

import android.content.Context
import android.view.View
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import com.yarolegovich.discretescrollview.transform.Pivot
import kotlin.math.abs

class ScalePallocchioTransformer(
    private val context: Context
): DiscreteScrollItemTransformer {

    private var pivotX: Pivot = Pivot.X.CENTER.create()
    private var pivotY = Pivot.Y.CENTER.create()

    private var minScale: Float = 1.0f
    private var maxScale: Float = 1.8f

    private var maxMinDiff: Float = 0.8f

    override fun transformItem(item: View, position: Float) {
        pivotX.setOn(item)
        pivotY.setOn(item)

        val scaleFactor = 1-abs(position)
        // Position 0 gives factor 1 and scale 1.8, ±0.5 gives 1.4, and ±1 gives 1.0; beyond ±1 the
        // factor turns negative and the scale drops below 1 (±2 gives 0.2).
        val scale = minScale+maxMinDiff*scaleFactor

        item.scaleX = scale
        item.scaleY = scale
    }
}
