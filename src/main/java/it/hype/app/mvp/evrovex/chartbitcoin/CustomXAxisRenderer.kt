package it.hype.app.mvp.evrovex.chartbitcoin

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * X axis of the app's line charts: the axis lines stay on both sides, the labels go only below the
 * chart, and the first and last labels are kept inside the content so they are never cut off.
 */
class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun renderAxisLabels(c: Canvas) {
        if (!mXAxis.isEnabled || !mXAxis.isDrawLabelsEnabled) return
        setupLabelPaint()
        val y = mViewPortHandler.contentBottom() + mXAxis.yOffset - mAxisLabelPaint.fontMetrics.ascent
        val entries = mXAxis.entries
        entries.forEachIndexed { index, value ->
            mAxisLabelPaint.textAlign = when (index) {
                0 -> Paint.Align.LEFT
                entries.size - 1 -> Paint.Align.RIGHT
                else -> Paint.Align.CENTER
            }
            drawLabel(c, label(value), mTrans.pixelX(value), y)
        }
        mAxisLabelPaint.textAlign = Paint.Align.CENTER
    }
}
