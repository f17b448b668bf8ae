/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the x axis: labels centred under (or over) their values, vertical grid lines. */
public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The height the labels take. */
    public float labelHeight() {
        setupLabelPaint();
        return Utils.textHeight(mAxisLabelPaint);
    }

    private boolean top() {
        return mXAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
    }

    private boolean bottom() {
        return mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        setupLabelPaint();
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        for (float value : mXAxis.entries) {
            float x = mTrans.pixelX(value);
            String text = label(value);
            if (top()) drawLabel(c, text, x, mViewPortHandler.contentTop() - mXAxis.getYOffset() - metrics.descent);
            if (bottom()) drawLabel(c, text, x, mViewPortHandler.contentBottom() + mXAxis.getYOffset() - metrics.ascent);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) return;
        setupGridPaint();
        for (float value : mXAxis.entries) {
            float x = mTrans.pixelX(value);
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawAxisLineEnabled()) return;
        setupGridPaint();
        float left = mViewPortHandler.contentLeft(), right = mViewPortHandler.contentRight();
        if (top()) c.drawLine(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentTop(), mAxisLinePaint);
        if (bottom()) c.drawLine(left, mViewPortHandler.contentBottom(), right, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
