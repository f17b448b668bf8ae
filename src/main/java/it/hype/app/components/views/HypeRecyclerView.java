/*
 * RecyclerView subclass whose constructors and canScrollVertically override only delegate to
 * RecyclerView, so it behaves exactly like the base class.
 */
package it.hype.app.components.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HypeRecyclerView extends RecyclerView {

    public HypeRecyclerView(Context context) {
        super(context);
    }

    public HypeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HypeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the superclass result unchanged.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }
}
