/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out where an axis has labels, and draws its labels, grid lines and axis line. */
public abstract class AxisRenderer {
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;
    protected Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mGridPaint = new Paint();
    protected Paint mAxisLinePaint = new Paint();

    public AxisRenderer(ViewPortHandler viewPortHandler, AxisBase axis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mAxis = axis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the axis' label positions for its range: exactly labelCount evenly spread ones when
     * forced, otherwise the multiples of a round interval (1, 2 or 5 times a power of ten) that
     * give about labelCount labels.
     */
    public void computeAxis(float min, float max) {
        int count = mAxis.getLabelCount();
        float range = max - min;
        float[] entries;
        float interval;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (count - 1);
            entries = new float[count];
            for (int i = 0; i < count; i++) entries[i] = min + i * interval;
        } else {
            double raw = range / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double residual = raw / magnitude;
            interval = (float) (magnitude * (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1));
            double first = Math.ceil(min / interval) * interval;
            int n = interval > 0 ? (int) Math.floor((max - first) / interval + 1e-6) + 1 : 0;
            entries = new float[Math.max(0, n)];
            for (int i = 0; i < entries.length; i++) entries[i] = (float) (first + i * interval);
        }
        if (mAxis.isCenterAxisLabelsEnabled()) {
            for (int i = 0; i < entries.length; i++) entries[i] += interval / 2;
        }
        mAxis.entries = entries;
    }

    protected void setupLabelPaint() {
        mAxisLabelPaint.setTypeface(mAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected void setupGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    protected String label(float value) {
        return mAxis.getValueFormatter().getAxisLabel(value, mAxis);
    }

    /** Draws one label with its baseline at y. */
    protected void drawLabel(Canvas c, String text, float x, float y) {
        c.drawText(text, x, y, mAxisLabelPaint);
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
