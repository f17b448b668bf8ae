/*
 * Scroll listener for a linear list that calls onLoadMore with the next page number when a
 * downward scroll comes within ten items of the end. It starts in the loading state, so the owner
 * must call setLoading(false) before the first trigger and again after each page arrives.
 */
package it.hype.app.components.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    int firstVisibleItem, visibleItemCount, totalItemCount;
    private boolean loading = true;
    private static final int visibleThreshold = 10;
    private int current_page = 1;
    private final LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (dy > 0) //check for scroll down
        {
            if (!loading) {
                // For example, with 50 items, 8 on screen and 32 as the first visible item, 42 <=
                // 42, so page 2 is requested.
                if ((totalItemCount - visibleItemCount)
                        <= (firstVisibleItem + visibleThreshold)) {
                    Timber.d("reload list");
                    current_page++;

                    onLoadMore(current_page);

                    loading = true;
                }
            }
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void onLoadMore(int current_page);
}
