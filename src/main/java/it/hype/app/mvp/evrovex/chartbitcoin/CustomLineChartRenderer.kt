package it.hype.app.mvp.evrovex.chartbitcoin

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The line of the price and fund charts: the touched value is marked by a dashed vertical line
 * (4dp dashes; the marker view shows the dot).
 */
class CustomLineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    context: Context,
) : LineChartRenderer(chart, animator, viewPortHandler) {

    private val dash = 4 * context.resources.displayMetrics.density

    override fun drawHighlighted(c: Canvas, indices: Array<out Highlight>) {
        mHighlightPaint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        super.drawHighlighted(c, indices)
    }
}
