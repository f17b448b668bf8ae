/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0 API), which no registry
 * here serves. Written from the app's calls; only the members the app and its renderer subclass
 * use. Charts draw the data they are given.
 */
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Reads the touches on a chart: a tap highlights the value under it (or clears the highlight when
 * tapped again), a drag moves the highlight along; the chart's gesture listener hears each
 * gesture. The chart has no zoom, so scaling gestures are not read.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {

    public enum ChartGesture { NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private final BarLineChartBase<?> chart;
    private final GestureDetector detector;
    private final int touchSlop;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private float downX, downY, lastX, lastY;

    public ChartTouchListener(BarLineChartBase<?> chart) {
        this.chart = chart;
        detector = new GestureDetector(chart.getContext(), this);
        // This stub starts a drag once the finger passes the system touch slop. MPAndroidChart
        // uses its own fixed drag trigger distance, given in dp.
        touchSlop = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    public boolean onTouch(MotionEvent event) {
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        detector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastGesture = ChartGesture.NONE;
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                if (listener != null) listener.onChartGestureStart(event, lastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastGesture == ChartGesture.DRAG || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    lastGesture = ChartGesture.DRAG;
                    if (listener != null) listener.onChartTranslate(event, event.getX() - lastX, event.getY() - lastY);
                    if (chart.isDragEnabled() && chart.isHighlightPerDragEnabled()) {
                        Highlight h = chart.getHighlightByTouchPoint(event.getX(), event.getY());
                        if (h != null && !h.equalTo(chart.getLastHighlighted())) chart.highlightValue(h, true);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onChartGestureEnd(event, lastGesture);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) listener.onChartSingleTapped(e);
        if (chart.isHighlightPerTapEnabled()) {
            Highlight h = chart.getHighlightByTouchPoint(e.getX(), e.getY());
            chart.highlightValue(h == null || h.equalTo(chart.getLastHighlighted()) ? null : h, true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        lastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        // This stub only tells the listener. MPAndroidChart also zooms in around the tapped point
        // when double-tap zoom is enabled and the chart has entries.
        if (listener != null) listener.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) listener.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) listener.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
