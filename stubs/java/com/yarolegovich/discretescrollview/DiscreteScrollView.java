/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here
 * serves. Written from the app's calls; only the members the app uses.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that always comes to rest with one item centred (the current item). Each
 * item is passed to the transformer with its distance from the centre, in items; the listeners
 * hear of each new current item.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private DiscreteScrollItemTransformer transformer;
    private int offscreenItems;
    private int current = NO_POSITION;
    private int pending = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Lays items out with a LinearLayoutManager and a LinearSnapHelper and does not override
        // setLayoutManager, so code may swap in another layout manager here; the library's view
        // uses its own layout manager and throws if any other is set.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            protected void calculateExtraLayoutSpace(@NonNull State state, @NonNull int[] extra) {
                int item = getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
                extra[0] = extra[1] = offscreenItems * item;
            }
        });
        // The first and last items get room on their outer side, so that they too can be centred.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                int last = state.getItemCount() - 1;
                if (position != 0 && position != last) return;
                int side = Math.max(0, (parent.getWidth() - measuredWidth(view)) / 2);
                if (position == 0) outRect.left = side;
                if (position == last) outRect.right = side;
            }
        });
        snapHelper.attachToRecyclerView(this);
    }

    private int measuredWidth(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int spec = lp != null && lp.width >= 0
                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        view.measure(spec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    public void setOffscreenItems(int items) {
        offscreenItems = items;
        requestLayout();
    }

    public void addOnItemChangedListener(OnItemChangedListener<ViewHolder> listener) {
        listeners.add(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        pending = position;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        int itemWidth = child != null ? child.getWidth() : 0;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, (getWidth() - itemWidth) / 2);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) notifyCurrent();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        // After a layout the item asked for by scrollToPosition, or else the nearest one, is brought
        // to the centre and becomes the current one.
        post(() -> {
            if (getScrollState() != SCROLL_STATE_IDLE || getLayoutManager() == null) return;
            View centred = pending != NO_POSITION ? getLayoutManager().findViewByPosition(pending) : null;
            if (centred == null) centred = snapHelper.findSnapView(getLayoutManager());
            else pending = NO_POSITION;
            if (centred == null) return;
            int[] distance = snapHelper.calculateDistanceToFinalSnap(getLayoutManager(), centred);
            if (distance != null && distance[0] != 0) scrollBy(distance[0], 0);
            notifyCurrent();
        });
    }

    private void transformItems() {
        if (transformer == null) return;
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            float itemCenter = (item.getLeft() + item.getRight()) / 2f + item.getTranslationX();
            float width = Math.max(1, item.getWidth());
            transformer.transformItem(item, (itemCenter - center) / width);
        }
    }

    private void notifyCurrent() {
        View centred = snapHelper.findSnapView(getLayoutManager());
        if (centred == null) return;
        ViewHolder holder = getChildViewHolder(centred);
        int position = holder.getBindingAdapterPosition();
        if (position == NO_POSITION || position == current) return;
        current = position;
        for (OnItemChangedListener<ViewHolder> l : new ArrayList<>(listeners)) l.onCurrentItemChanged(holder, position);
    }
}
