/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.rd;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rd.animation.type.AnimationType;

/** A row of dots, one for each page, with the selected page's dot drawn darker. */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count = 3;
    private int selected;
    private int previous;
    private float progress = 1f;
    private AnimationType animationType = AnimationType.NONE;
    private ValueAnimator animator;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Dot sizes are fixed here at a 3dp radius with an 8dp gap, and attrs goes only to View, so
     * layout attributes for dot size and colour are ignored, unlike the library, which reads its
     * piv_ attributes; the colours are fixed grays in onDraw.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selected = Math.min(selected, Math.max(0, this.count - 1));
        requestLayout();
        invalidate();
    }

    public void setAnimationType(AnimationType type) {
        animationType = type;
    }

    public void setSelected(int position) {
        if (position < 0 || position >= count || position == selected) return;
        previous = selected;
        selected = position;
        if (animator != null) animator.cancel();
        if (animationType == AnimationType.WORM) {
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(350);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
            invalidate();
        }
    }

    private float centerX(int index) {
        return getPaddingLeft() + radius + index * (2 * radius + spacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * spacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radius;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < count; i++) canvas.drawCircle(centerX(i), cy, radius, paint);
        if (count == 0) return;
        paint.setColor(Color.DKGRAY);
        // The worm's head runs ahead in the first half; its tail follows in the second.
        float from = centerX(previous), to = centerX(selected);
        float head = from + (to - from) * Math.min(1f, progress * 2);
        float tail = from + (to - from) * Math.max(0f, progress * 2 - 1);
        canvas.drawRoundRect(new RectF(Math.min(head, tail) - radius, cy - radius, Math.max(head, tail) + radius, cy + radius),
                radius, radius, paint);
    }
}
