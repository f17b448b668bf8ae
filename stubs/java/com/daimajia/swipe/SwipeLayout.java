/*
 * Stand-in for daimajia SwipeLayout (com.daimajia.swipe:library), which no registry here serves.
 * Written from the app's calls; only the members the app uses.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose surface (its last child) slides sideways to reveal the view added with addDrag.
 * Dragging from the left edge moves the surface right by the width of that view; released past
 * half way it opens, otherwise it closes. In LayDown mode the revealed view stays in place under
 * the surface; in PullOut mode it slides in with the surface.
 */
public class SwipeLayout extends FrameLayout {

    public enum ShowMode { LayDown, PullOut }

    /**
     * Only the left edge exists in this stub, whereas the library's DragEdge also has Right, Top
     * and Bottom.
     */
    public enum DragEdge { Left }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private View dragView;
    private float offset;
    private float downX, downY, startOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        apply();
    }

    public void addDrag(DragEdge edge, View child) {
        dragView = child;
        apply();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /**
     * Jumps straight to fully open and fires onStartOpen, onUpdate and onOpen before returning,
     * whereas the library's open() slides the surface there with an animation.
     */
    public void open() {
        settle(maxOffset());
    }

    private View surface() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != dragView) return getChildAt(i);
        }
        return null;
    }

    private float maxOffset() {
        return dragView == null ? 0 : dragView.getWidth();
    }

    private void apply() {
        View surface = surface();
        if (surface != null) surface.setTranslationX(offset);
        if (dragView != null) {
            dragView.setTranslationX(showMode == ShowMode.PullOut ? offset - maxOffset() : 0);
        }
    }

    private void moveTo(float newOffset) {
        float clamped = Math.max(0, Math.min(maxOffset(), newOffset));
        if (clamped == offset) return;
        if (offset == 0) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onStartOpen(this);
        } else if (offset == maxOffset()) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onStartClose(this);
        }
        offset = clamped;
        apply();
        for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(this, (int) offset, 0);
    }

    private void settle(float target) {
        moveTo(target);
        if (offset == 0) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onClose(this);
        } else if (offset == maxOffset()) {
            for (SwipeListener l : new ArrayList<>(listeners)) l.onOpen(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        apply();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragView == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragView == null) return super.onTouchEvent(ev);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveTo(startOffset + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float xvel = velocityTracker.getXVelocity();
                float yvel = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(this, xvel, yvel);
                settle(offset > maxOffset() / 2 ? maxOffset() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
