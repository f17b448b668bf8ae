/*
 * Stand-in for DecoView (com.github.bmarrdev:android-DecoView-charting), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: every series is an arc on the same circle, starting at the top and
 * sweeping clockwise in proportion to its value within its range; later series draw over earlier
 * ones. Events animate a series to a new value and make it visible.
 */
public class DecoView extends View {
    private final List<SeriesItem> items = new ArrayList<>();
    private final List<float[]> values = new ArrayList<>();
    private final List<boolean[]> visible = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Adds a series and returns its index, for events. */
    public int addSeries(SeriesItem item) {
        items.add(item);
        values.add(new float[]{item.initialValue});
        visible.add(new boolean[]{item.initialVisibility});
        invalidate();
        return items.size() - 1;
    }

    /** Removes every series. */
    public void deleteAll() {
        items.clear();
        values.clear();
        visible.clear();
        invalidate();
    }

    public void addEvent(DecoEvent event) {
        if (event.index < 0 || event.index >= items.size()) return;
        float[] value = values.get(event.index);
        visible.get(event.index)[0] = true;
        ValueAnimator animator = ValueAnimator.ofFloat(value[0], event.endPosition);
        animator.setStartDelay(event.delay);
        animator.setDuration(event.duration);
        animator.addUpdateListener(a -> {
            value[0] = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float widest = 0;
        for (SeriesItem item : items) widest = Math.max(widest, item.lineWidth);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + widest / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + widest / 2;
        oval.set(left, top, left + size - widest, top + size - widest);
        for (int i = 0; i < items.size(); i++) {
            SeriesItem item = items.get(i);
            if (!visible.get(i)[0]) continue;
            float range = item.maxValue - item.minValue;
            float fraction = range <= 0 ? 0 : Math.max(0, Math.min(1, (values.get(i)[0] - item.minValue) / range));
            paint.setColor(item.color);
            paint.setStrokeWidth(item.lineWidth);
            paint.setStrokeCap(item.capRounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            if (fraction > 0) {
                canvas.drawArc(oval, -90, 360 * fraction, false, paint);
            } else if (item.showPointWhenEmpty) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(oval.centerX(), oval.top, item.lineWidth / 2, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
        }
    }
}
