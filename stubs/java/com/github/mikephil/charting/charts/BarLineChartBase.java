/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart of data against an x axis and two y axes (left and right). Each draw takes the axes'
 * ranges from the data (where not set), leaves room for the labels, and draws the grid, the data,
 * the highlight and its marker, the labels, the description and the legend. Touches highlight
 * values (see ChartTouchListener). There is no zoom: the chart always shows all its data.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator(a -> postInvalidateOnAnimation());
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    private final YAxisRenderer leftAxisRenderer = new YAxisRenderer(viewPortHandler, axisLeft, leftTransformer);
    private final YAxisRenderer rightAxisRenderer = new YAxisRenderer(viewPortHandler, axisRight, rightTransformer);
    private final ChartTouchListener touchListener;
    protected DataRenderer mRenderer;
    private MarkerView marker;
    private Highlight[] indicesToHighlight;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private String noDataText = "No chart data available.";
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();
    /**
     * The grid background is drawn unless turned off here, whereas MPAndroidChart's
     * BarLineChartBase leaves it off until setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private boolean doubleTapToZoom = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float[] viewPortOffsets;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchListener = new ChartTouchListener(this);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(Utils.convertDpToPixel(12f));
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    // ---- data

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        indicesToHighlight = null;
        if (data != null && mRenderer != null) mRenderer.initBuffers();
        invalidate();
    }

    public void clear() {
        mData = null;
        indicesToHighlight = null;
        invalidate();
    }

    /** The room on each side of the data along x, in x units. */
    protected float xSpace() {
        return 0f;
    }

    // ---- parts and settings

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
        if (mData != null && renderer != null) renderer.initBuffers();
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public boolean isInverted(YAxis.AxisDependency axis) {
        return (axis == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft).isInverted();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        infoPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        infoPaint.setTypeface(typeface);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The chart has no zoom, so scaling stays off whatever is set. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart has no zoom, so pinching stays off whatever is set. */
    public void setPinchZoom(boolean enabled) {
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    /** Room (in dp) added around the chart to what the labels need. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = Utils.convertDpToPixel(left);
        extraTop = Utils.convertDpToPixel(top);
        extraRight = Utils.convertDpToPixel(right);
        extraBottom = Utils.convertDpToPixel(bottom);
    }

    /** Fixes the room (in pixels) around the data, in place of what the labels would need. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    // ---- highlighting

    public Highlight getLastHighlighted() {
        return indicesToHighlight == null ? null : indicesToHighlight[0];
    }

    /**
     * Highlights the entry of the data set nearest to x and tells the listener; an index that
     * names no data set clears the highlight, and the listener hears that nothing is selected.
     */
    public void highlightValue(float x, int dataSetIndex) {
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        Entry e = set == null ? null : set.getEntryForXValue(x);
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), true);
    }

    /** Highlights h (null clears the highlight), telling the listener if callListener. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h != null) {
            IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
            e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null) h = null;
        }
        indicesToHighlight = h == null ? null : new Highlight[]{h};
        invalidate();
        if (callListener && selectionListener != null) {
            if (h == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, h);
        }
    }

    /** The highlight for a touch: the entry nearest along x to the touch, or null with no data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestX = Float.MAX_VALUE, bestY = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            Transformer trans = getTransformer(set.getAxisDependency());
            Entry e = set.getEntryForXValue(trans.valueX(x));
            if (e == null) continue;
            float px = trans.pixelX(e.getX()), py = trans.pixelY(e.getY());
            float dx = Math.abs(px - x), dy = Math.abs(py - y);
            if (dx < bestX || (dx == bestX && dy < bestY)) {
                bestX = dx;
                bestY = dy;
                best = new Highlight(e.getX(), e.getY(), i);
                best.setDraw(px, py);
            }
        }
        return best;
    }

    // ---- drawing

    private void layoutChart() {
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        float xMin = mData.getXMin(), xMax = mData.getXMax();
        xAxis.calculate(xMin - xSpace(), xMax + xSpace());
        float leftMin = mData.getYMin(YAxis.AxisDependency.LEFT), leftMax = mData.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = mData.getYMin(YAxis.AxisDependency.RIGHT), rightMax = mData.getYMax(YAxis.AxisDependency.RIGHT);
        // An axis with no data of its own takes the other's range.
        if (leftMin == Float.MAX_VALUE) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin == Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        axisLeft.calculate(leftMin, leftMax);
        axisRight.calculate(rightMin, rightMax);
        xAxisRenderer.computeAxis(xAxis.getAxisMinimum(), xAxis.getAxisMaximum());
        leftAxisRenderer.computeAxis(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());
        rightAxisRenderer.computeAxis(axisRight.getAxisMinimum(), axisRight.getAxisMaximum());

        if (viewPortOffsets != null) {
            viewPortHandler.restrainViewPort(viewPortOffsets[0], viewPortOffsets[1], viewPortOffsets[2], viewPortOffsets[3]);
        } else {
            // Each side keeps at least 10 dp beyond the labels and the extra offsets, while
            // MPAndroidChart's default minimum offset is 15 dp.
            float min = Utils.convertDpToPixel(10f);
            float left = extraLeft + min, top = extraTop + min, right = extraRight + min, bottom = extraBottom + min;
            if (outsideLabels(axisLeft)) left += leftAxisRenderer.maxLabelWidth() + 2 * axisLeft.getXOffset();
            if (outsideLabels(axisRight)) right += rightAxisRenderer.maxLabelWidth() + 2 * axisRight.getXOffset();
            if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
                float height = xAxisRenderer.labelHeight() + xAxis.getYOffset();
                if (xAxis.getPosition() != XAxis.XAxisPosition.TOP) bottom += height;
                if (xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM) top += height;
            }
            if (legend.isEnabled()) bottom += legend.getTextSize() * 1.5f;
            viewPortHandler.restrainViewPort(left, top, right, bottom);
        }
        leftTransformer.prepareMatrixValuePx(xAxis.getAxisMinimum(), xAxis.getAxisMaximum() - xAxis.getAxisMinimum(),
                axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum(), axisLeft.getAxisMinimum());
        rightTransformer.prepareMatrixValuePx(xAxis.getAxisMinimum(), xAxis.getAxisMaximum() - xAxis.getAxisMinimum(),
                axisRight.getAxisMaximum() - axisRight.getAxisMinimum(), axisRight.getAxisMinimum());
    }

    private static boolean outsideLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        // Axis ranges and view port offsets are worked out again on every draw, whereas
        // MPAndroidChart works them out in notifyDataSetChanged and keeps them until the data or
        // settings change.
        layoutChart();
        if (drawGridBackground) canvas.drawRect(viewPortHandler.getContentRect(), gridBackgroundPaint);
        xAxisRenderer.renderGridLines(canvas);
        leftAxisRenderer.renderGridLines(canvas);
        rightAxisRenderer.renderGridLines(canvas);
        xAxisRenderer.renderAxisLine(canvas);
        leftAxisRenderer.renderAxisLine(canvas);
        rightAxisRenderer.renderAxisLine(canvas);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (indicesToHighlight != null) mRenderer.drawHighlighted(canvas, indicesToHighlight);
        }
        xAxisRenderer.renderAxisLabels(canvas);
        leftAxisRenderer.renderAxisLabels(canvas);
        rightAxisRenderer.renderAxisLabels(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        if (marker != null && indicesToHighlight != null) {
            for (Highlight h : indicesToHighlight) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
                marker.refreshContent(set.getEntryForXValue(h.getX()), h);
                marker.draw(canvas, h.getXPx(), h.getYPx());
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || description.getText() == null || description.getText().isEmpty()) return;
        textPaint.setTypeface(description.getTypeface());
        textPaint.setTextSize(description.getTextSize());
        textPaint.setColor(description.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - description.getXOffset(), getHeight() - description.getYOffset(), textPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        textPaint.setTypeface(legend.getTypeface());
        textPaint.setTextSize(legend.getTextSize());
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float size = legend.getTextSize(), x = viewPortHandler.contentLeft(), y = getHeight() - legend.getYOffset();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            gridBackgroundPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, gridBackgroundPaint);
            x += size * 1.5f;
            canvas.drawText(label, x, y, textPaint);
            x += textPaint.measureText(label) + size;
        }
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (mData == null || !isEnabled()) return handled;
        return touchListener.onTouch(event) || handled;
    }
}
