/*
 * A LinearLayout that lets the user drag a child view with ViewDragHelper and animates other views
 * while the finger moves. At ACTION_DOWN, onTouchEvent snapshots the sizes of the logo, arrow,
 * amount and transaction views. Each ACTION_MOVE then shrinks the arrow and the amount text and
 * grows the logo and transaction text within limits based on that snapshot. The callback marks the
 * drag as complete when the dragged view reaches top 0 and starts the ripple. On release it either
 * fixes the enlarged state or restores the snapshot sizes. setDragVertical must supply the ripple,
 * arrow, logo and transaction views before the first touch, because the touch and release code
 * reads them.
 */
package it.hype.app.components.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import it.hype.app.R;

import timber.log.Timber;

public class DragLayout extends LinearLayout {

    /**
     * Drives capture, dragging and settling of children; it is created in the constructor with the
     * default sensitivity of 1.
     */
    private final ViewDragHelper mDragHelper;
    int txtTransactionHeight;
    float logoHeight, arrowHeight;
    private boolean mDragVertical, isDisableDraggableView;
    /**
     * topReached is set by onViewPositionChanged and read in onViewReleased to choose between the
     * finished and restored states.
     */
    private boolean mDragCapture, mDragEdge, topReached;
    private HypeAutoFitTextView mDragView1;
    private TextView mDragView2;


    RippleView rippleView;

    private LinearLayout imgArrowLayout, imglogo;
    float logoWidth;
    float arrowWidth;
    private HypeAutoFitTextView txtTransaction;
    int txtTransactionWidth;
    /**
     * Sizes snapshotted at ACTION_DOWN, used both as growth limits while moving and as the values
     * restored on release.
     */
    int txtTransactionTextSize, dragView1Width, dragView1Height, dragView1TextSize, dragView1TextSizeLimit;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public DragLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());

    }

    /**
     * Advances any settling animation of the helper and asks for another frame while it is still
     * running.
     */
    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Sets both the flag checked by the touch handlers and the view's enabled state.
     */
    public void disableDraggableView() {
        setIsDisableDraggableView(true);
        setEnabled(false);
    }

    public void enableDraggableView() {
        setIsDisableDraggableView(false);
        setEnabled(true);
    }

    public boolean isDisableDraggableView() {
        return isDisableDraggableView;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        // Caches child views by id once inflation is done; the amount view must exist, since its
        // text size is read right away.
        mDragView1 = findViewById(R.id.spendable_cashback_amoumt);
        mDragView2 = findViewById(R.id.txt_cashBack);

        imgArrowLayout = findViewById(R.id.loading_image_view);
        // The initial limit is the full text size; each ACTION_DOWN replaces it with two thirds of
        // the current size.
        dragView1TextSizeLimit = (int) mDragView1.getTextSize();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // While disabled, touches are never intercepted, so children handle them as usual.
        if (isDisableDraggableView) {
            return false;
        }
        // Up or cancel ends any gesture the helper tracks, and the event is not intercepted.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mDragHelper.cancel();
            return false;
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    /**
     * Returns true so the rest of the gesture keeps arriving here, except while disabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionEvent = event.getAction();
        if (isDisableDraggableView) {
            return false;
        }

        // Snapshots the current sizes at the start of each gesture so later moves grow or shrink
        // relative to them and release can restore them.
        if (actionEvent == MotionEvent.ACTION_DOWN) {
            logoWidth = imglogo.getWidth();
            logoHeight = imglogo.getHeight();

            arrowWidth = imgArrowLayout.getWidth();
            arrowHeight = imgArrowLayout.getHeight();

            dragView1Width = mDragView1.getWidth();
            dragView1Height = mDragView1.getHeight();
            dragView1TextSize = (int) mDragView1.getTextSize();

            txtTransactionWidth = txtTransaction.getWidth();
            txtTransactionHeight = txtTransaction.getHeight();
            txtTransactionTextSize = (int) txtTransaction.getTextSize();

            // e.g. a 30 px amount text gives a limit of 20 px, below which moves stop shrinking
            // it.
            dragView1TextSizeLimit = (int) (mDragView1.getTextSize() / 1.5);
        }
        // Every move compounds the change on the current size, so the effect grows with the number
        // of move events.
        if (actionEvent == MotionEvent.ACTION_MOVE) {
            // shrink the arrow
            float finalValue = (float) Math.sqrt(imgArrowLayout.getHeight() / event.getY()
                    + imgArrowLayout.getWidth() / event.getX());
            ViewGroup.LayoutParams layoutParams = imgArrowLayout.getLayoutParams();
            // e.g. a 100 x 100 arrow touched at (200, 400): 100/400 + 100/200 = 0.75, sqrt is
            // about 0.866, the factor is about 0.991, so the arrow becomes 99 x 99.
            float shrinkFactor = 1.0f - finalValue / 100.0f;
            layoutParams.height = (int) (imgArrowLayout.getHeight() * shrinkFactor);
            layoutParams.width = (int) (imgArrowLayout.getWidth() * shrinkFactor);
            imgArrowLayout.setLayoutParams(layoutParams);

            // grow the logo up to 1.75 times its initial height
            float finalValue1 = (float) Math.sqrt(imglogo.getHeight() / event.getY()
                    + imglogo.getWidth() / event.getX());
            // The same formula gives a factor just above 1, so the logo gets slightly bigger on
            // each move.
            float growFactor = finalValue1 / 100.0f + 1.0f;
            ViewGroup.LayoutParams layoutParams1 = imglogo.getLayoutParams();
            double h1 = (int) (imglogo.getHeight() * growFactor);
            // Growth is applied only while the new height stays within 1.75 times the height
            // snapshotted at ACTION_DOWN.
            if (h1 <= logoHeight * 1.75) {
                layoutParams1.height = (int) (imglogo.getHeight() * growFactor);
                layoutParams1.width = (int) (imglogo.getWidth() * growFactor);
                imglogo.setLayoutParams(layoutParams1);
            }

            if (h1 == 0 & layoutParams1.width == 0) {
                layoutParams1.height = (int) (logoHeight * 1.75);
                layoutParams1.width = (int) (logoWidth * 1.75);
            }

            // The transaction text grows by one pixel and gains 0.1 alpha per move until it passes
            // 1.4 times its snapshot size; e.g. a 50 px height stops growing once over 70.
            if (txtTransaction.getWidth() <= txtTransactionWidth * 1.4
                    && txtTransaction.getHeight() <= txtTransactionHeight * 1.4) {
                txtTransaction.setWidth(txtTransaction.getWidth() + 1);
                txtTransaction.setHeight(txtTransaction.getHeight() + 1);
                txtTransaction.setAlpha(txtTransaction.getAlpha() + 0.1f);
            }

            // The amount text loses one pixel of size per move while it is still at or above the
            // limit set at ACTION_DOWN.
            if (mDragView1.getTextSize() >= dragView1TextSizeLimit) {
                mDragView1.setWidth(mDragView1.getWidth());
                mDragView1.setHeight(mDragView1.getHeight() + 1);
                mDragView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDragView1.getTextSize() - 1);
            }
        }
        // The helper gets every event after the resizing, so the drag itself keeps tracking the
        // finger.
        mDragHelper.processTouchEvent(event);

        return true;


    }

    /**
     * Besides the vertical drag flag, it supplies the views read by the touch and release code;
     * the arrow layout given here replaces the one found in onFinishInflate.
     */
    public void setDragVertical(boolean dragVertical, RippleView l, LinearLayout arrowLayout, LinearLayout logoImg,
                                HypeAutoFitTextView txtTransactionT) {
        mDragVertical = dragVertical;
        rippleView = l;
        imgArrowLayout = arrowLayout;
        imglogo = logoImg;
        txtTransaction = txtTransactionT;
    }

    public void setIsDisableDraggableView(boolean isDisableDraggableView) {
        this.isDisableDraggableView = isDisableDraggableView;
    }

    public class DragHelperCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View view, int i) {

            Timber.d("DragLayout: %s", "tryCaptureView");

            // With drag capture on, only the amount view can be dragged; otherwise any child can
            // be, unless the layout is disabled.
            if (mDragCapture)
                return (view == mDragView1);
            else if (isDisableDraggableView)
                return false;
            else
                return true;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            // An edge drag grabs the amount view only when edge dragging was turned on through
            // setDragEdge.
            if (mDragEdge)
                mDragHelper.captureChildView(mDragView1, pointerId);
        }

        // Returns the top position of the dragged view, kept within the layout when dragging vertically
        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (mDragVertical) {
                final int topBound = getPaddingTop();
                final int bottomBound = DragLayout.this.getHeight() - mDragView1.getHeight();
                // e.g. a layout 800 px high with a 100 px amount view and no top padding keeps top
                // between 0 and 700.
                return Math.min(Math.max(top, topBound), bottomBound);
            }
            return super.clampViewPositionVertical(child, top, dy);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Reaching top 0 counts as a finished drag and shows the ripple; any other position
            // clears the flag so an early release restores the views.
            if (top == 0) {

                topReached = true;
                mDragView2.setVisibility(View.GONE);
                rippleView.setVisibility(View.VISIBLE);
                rippleView.startRipple();
            } else
                topReached = false;

            invalidate();
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            super.onEdgeTouched(edgeFlags, pointerId);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {

            // The secondary text is hidden as soon as a drag starts.
            mDragView2.setVisibility(View.GONE);
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {

            // For a finished drag, the amount views are hidden and the logo and transaction text
            // are set to their final 1.75x and 1.4x sizes taken from the snapshot.
            if (topReached) {
                mDragView2.setVisibility(View.GONE);
                mDragView1.setVisibility(View.GONE);
                imglogo.setVisibility(VISIBLE);
                ViewGroup.LayoutParams layoutParams = imglogo.getLayoutParams();
                layoutParams.height = (int) (logoHeight * 1.75);
                layoutParams.width = (int) (logoWidth * 1.75);
                imglogo.setLayoutParams(layoutParams);

                layoutParams = txtTransaction.getLayoutParams();
                layoutParams.height = (int) (txtTransactionHeight * 1.4);
                layoutParams.width = (int) (txtTransactionWidth * 1.4);
                txtTransaction.setLayoutParams(layoutParams);
                txtTransaction.setAlpha(1.0f);

            } else {
                // For an unfinished drag, the texts are shown again and the sizes and text sizes
                // snapshotted at ACTION_DOWN are put back, with the transaction text made fully
                // transparent.
                mDragView2.setVisibility(View.VISIBLE);
                mDragView1.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams = imglogo.getLayoutParams();
                layoutParams.height = (int) logoHeight;
                layoutParams = imglogo.getLayoutParams();
                layoutParams.width = (int) logoWidth;

                layoutParams = imgArrowLayout.getLayoutParams();
                layoutParams.height = (int) arrowHeight;
                layoutParams = imgArrowLayout.getLayoutParams();
                layoutParams.width = (int) arrowWidth;

                mDragView1.setWidth(dragView1Width);
                mDragView1.setHeight(dragView1Height);
                mDragView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, dragView1TextSize);
                txtTransaction.setWidth(txtTransactionWidth);
                txtTransaction.setHeight(txtTransactionHeight);
                txtTransaction.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtTransactionTextSize);
                txtTransaction.setAlpha(0.0f);


            }

            super.onViewReleased(releasedChild, xvel, yvel);
        }

        public void setDragCapture(boolean b) {
            mDragCapture = b;
        }

        public void setDragEdge(boolean b) {
            // Turns on top edge tracking in the helper so that onEdgeDragStarted is called for
            // drags starting at the top edge.
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_TOP);
            mDragEdge = b;
            mDragView2.setVisibility(View.GONE);
        }


    }
}
