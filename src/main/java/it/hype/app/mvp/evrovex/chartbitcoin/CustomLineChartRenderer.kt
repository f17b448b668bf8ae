package it.hype.app.mvp.evrovex.chartbitcoin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Line renderer of the app's charts: the highlight is a line from the touched value down to the
 * bottom of the chart, with a dot on the value (the pressed marker is drawn around it).
 */
class CustomLineChartRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    context: Context
) : LineChartRenderer(chart, animator, viewPortHandler) {

    private val dotRadius = 4 * context.resources.displayMetrics.density

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val data = mChart.lineData
        indices.forEach { h ->
            val set = data.getDataSetByIndex(h.dataSetIndex) ?: return@forEach
            val e = set.getEntryForXValue(h.x) ?: return@forEach
            val trans = mChart.getTransformer(set.axisDependency)
            val x = trans.pixelX(e.x)
            val y = trans.pixelY(e.y * mAnimator.phaseY)
            h.setDraw(x, y)
            mHighlightPaint.color = set.highLightColor
            mHighlightPaint.strokeWidth = set.highlightLineWidth
            mHighlightPaint.style = Paint.Style.STROKE
            c.drawLine(x, y, x, mViewPortHandler.contentBottom(), mHighlightPaint)
            mHighlightPaint.style = Paint.Style.FILL
            c.drawCircle(x, y, dotRadius, mHighlightPaint)
        }
    }
}
