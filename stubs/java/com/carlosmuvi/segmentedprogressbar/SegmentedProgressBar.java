/*
 * Stand-in for SegmentedProgressBar (com.github.carlosmuvi:SegmentedProgressBar), which no
 * registry here serves. Written from the app's calls; only the members the app uses.
 */
package com.carlosmuvi.segmentedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A bar split into segments (five here), of which the first completed ones are filled. */
public class SegmentedProgressBar extends View {
    private static final int SEGMENTS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private int completed;

    public SegmentedProgressBar(Context context) {
        this(context, null);
    }

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setCompletedSegments(int completedSegments) {
        completed = Math.max(0, Math.min(SEGMENTS, completedSegments));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (getWidth() - gap * (SEGMENTS - 1)) / SEGMENTS;
        for (int i = 0; i < SEGMENTS; i++) {
            paint.setColor(i < completed ? Color.DKGRAY : Color.LTGRAY);
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
        }
    }
}
