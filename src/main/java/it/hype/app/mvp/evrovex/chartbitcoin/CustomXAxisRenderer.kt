package it.hype.app.mvp.evrovex.chartbitcoin

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The x axis of the price and fund charts: a label that would stick out of the chart at either end
 * is moved inward, so the first and last dates show whole.
 */
class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, text: String, x: Float, y: Float) {
        val half = mAxisLabelPaint.measureText(text) / 2
        val centre = x.coerceIn(mViewPortHandler.contentLeft() + half, maxOf(mViewPortHandler.contentRight() - half, mViewPortHandler.contentLeft() + half))
        super.drawLabel(c, text, centre, y)
    }
}
