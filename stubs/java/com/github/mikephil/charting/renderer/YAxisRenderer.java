/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a y axis: labels beside their values (outside or inside the chart), horizontal grid lines. */
public class YAxisRenderer extends AxisRenderer {
    protected YAxis mYAxis;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        mYAxis = yAxis;
    }

    /** The width of the widest label. */
    public float maxLabelWidth() {
        setupLabelPaint();
        float width = 0;
        for (float value : mYAxis.entries) width = Math.max(width, mAxisLabelPaint.measureText(label(value)));
        return width;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        setupLabelPaint();
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = mYAxis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float edge = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        boolean towardsLeft = left == outside;
        mAxisLabelPaint.setTextAlign(towardsLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = towardsLeft ? edge - mYAxis.getXOffset() : edge + mYAxis.getXOffset();
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        for (float value : mYAxis.entries) {
            drawLabel(c, label(value), x, mTrans.pixelY(value) - (metrics.ascent + metrics.descent) / 2);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        setupGridPaint();
        for (float value : mYAxis.entries) {
            float y = mTrans.pixelY(value);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        setupGridPaint();
        float x = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
